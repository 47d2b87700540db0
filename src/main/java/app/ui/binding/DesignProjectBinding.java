/*
 * Binds the design project layout to DesignProjectBaseBinding's fields. A static table maps 31
 * view ids to slots 1 to 31. The public constructor has ViewDataBinding.mapBindings fill a 32-slot
 * array from the root view, with the root in slot 0. The private constructor casts every slot and
 * passes it in the base constructor's parameter order, then clears the root layout's tag, stores
 * the binding on the root and marks the binding dirty. executeBindings, hasPendingBindings and
 * invalidateAll share mDirtyFlags under this object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DesignProjectBinding extends DesignProjectBaseBinding {

    /**
     * Null means mapBindings has no included layouts to resolve for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at start, so hasPendingBindings() reports pending work before the first
     * executeBindings() pass.
     */
    private long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        // Worked case: gl1 maps to slot 1, and the private constructor passes (Guideline)
        // bindings[1] as guideStart.
        sViewsWithIds.put(cn.belreren.cm.R.id.gl1, 1);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl4, 2);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl2, 3);
        // design_heart_title_tv uses slot 4, which becomes designTitleTv.
        sViewsWithIds.put(cn.belreren.cm.R.id.design_heart_title_tv, 4);
        sViewsWithIds.put(cn.belreren.cm.R.id.tv1, 5);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl3, 6);
        sViewsWithIds.put(cn.belreren.cm.R.id.ll_top, 7);
        sViewsWithIds.put(cn.belreren.cm.R.id.ll_time, 8);
        sViewsWithIds.put(cn.belreren.cm.R.id.iv_time, 9);
        sViewsWithIds.put(cn.belreren.cm.R.id.tv_time, 10);
        sViewsWithIds.put(cn.belreren.cm.R.id.ll_space, 11);
        sViewsWithIds.put(cn.belreren.cm.R.id.iv_space, 12);
        sViewsWithIds.put(cn.belreren.cm.R.id.tv_space, 13);
        sViewsWithIds.put(cn.belreren.cm.R.id.ll_style, 14);
        sViewsWithIds.put(cn.belreren.cm.R.id.iv_style, 15);
        sViewsWithIds.put(cn.belreren.cm.R.id.tv_style, 16);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl10, 17);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl11, 18);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl12, 19);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl13, 20);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl14, 21);
        sViewsWithIds.put(cn.belreren.cm.R.id.search_ll, 22);
        sViewsWithIds.put(cn.belreren.cm.R.id.et_search, 23);
        sViewsWithIds.put(cn.belreren.cm.R.id.btn_search, 24);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl15, 25);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl16, 26);
        sViewsWithIds.put(cn.belreren.cm.R.id.rv_design_project, 27);
        sViewsWithIds.put(cn.belreren.cm.R.id.ll_no_data, 28);
        sViewsWithIds.put(cn.belreren.cm.R.id.btn_go_to_design, 29);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl21, 30);
        // Slots run from 1 to 31 with no gaps. gl23 in slot 31 becomes guideMidRight. A new id
        // would take slot 32 and need the count in the public constructor raised to 33.
        sViewsWithIds.put(cn.belreren.cm.R.id.gl23, 31);
    }

    public DesignProjectBinding(DataBindingComponent bindingComponent, View root) {
        // 32 is the top slot, 31, plus one. It sets the length of the returned array, so a smaller
        // count makes bindings[31] throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes,
                sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Read and clear happen under one lock, so an invalidateAll that arrives mid-pass is kept
        // for the next hasPendingBindings().
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        // Only the write is locked; requestRebind() is called outside the lock.
        synchronized (this) {
            // 1 rather than -1; either nonzero value makes hasPendingBindings() true.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private DesignProjectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot from 0 to 31 is passed exactly once, in parameter order rather than slot
        // order. For example, slot 24 (btn_search) becomes searchButton and slot 23 (et_search)
        // becomes searchEdit. A cast that does not match the inflated view type throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (Button) bindings[24]
                , (Button) bindings[29]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , (EditText) bindings[23]
                , (Guideline) bindings[1]
                , (Guideline) bindings[17]
                , (Guideline) bindings[18]
                , (Guideline) bindings[19]
                , (Guideline) bindings[20]
                , (Guideline) bindings[21]
                , (Guideline) bindings[25]
                , (Guideline) bindings[26]
                , (Guideline) bindings[3]
                , (Guideline) bindings[30]
                , (Guideline) bindings[31]
                , (Guideline) bindings[6]
                , (Guideline) bindings[2]
                , (ImageView) bindings[9]
                , (ImageView) bindings[12]
                , (ImageView) bindings[15]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[22]
                , (RecyclerView) bindings[27]
                , (LinearLayout) bindings[28]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[16]
                , (TextView) bindings[5]
        );
        // rootLayout comes from slot 0, the root's slot. Clearing its tag before setRootTag(root)
        // keeps the binding tag that is stored next.
        rootLayout.setTag(null);
        setRootTag(root);
        // Kept last, so requestRebind() is reached only once construction has set every field.
        invalidateAll();
    }


}
