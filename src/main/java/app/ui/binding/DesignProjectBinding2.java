/*
 * Binds the design-project layout. A static table maps 31 view ids to slots 1 through 31,
 * mapBindings fills a 32-slot array from the inflated root with the root in slot 0, and the
 * private constructor casts the slots and passes them in the order DesignProjectBaseBinding2
 * expects. The root ConstraintLayout is kept separately in mRootLayout. After setup, markDirty
 * sets a one-bit flag and requests a rebind, and executeBindings clears that flag under the same
 * lock hasPendingBindings reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;

public class DesignProjectBinding2 extends DesignProjectBaseBinding2  {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 31 with none repeated, which is why the array size below is
        // 32. SparseIntArray keeps its keys sorted, so the order of these put calls has no effect.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl1, 1);
        sViewsWithIds.put(R.id.gl2, 2);
        sViewsWithIds.put(R.id.gl3, 3);
        sViewsWithIds.put(R.id.gl4, 4);
        sViewsWithIds.put(R.id.iv_save_project, 5);
        sViewsWithIds.put(R.id.gl5, 6);
        sViewsWithIds.put(R.id.gl6, 7);
        sViewsWithIds.put(R.id.tv_info, 8);
        sViewsWithIds.put(R.id.tv_remark, 9);
        sViewsWithIds.put(R.id.gl8, 10);
        sViewsWithIds.put(R.id.gl9, 11);
        sViewsWithIds.put(R.id.gl10, 12);
        sViewsWithIds.put(R.id.gl11, 13);
        sViewsWithIds.put(R.id.rv_design_project, 14);
        sViewsWithIds.put(R.id.gl12, 15);
        sViewsWithIds.put(R.id.gl13, 16);
        sViewsWithIds.put(R.id.gl15, 17);
        sViewsWithIds.put(R.id.gl16, 18);
        sViewsWithIds.put(R.id.gl17, 19);
        sViewsWithIds.put(R.id.cl_icon_save_project, 20);
        sViewsWithIds.put(R.id.gl14, 21);
        sViewsWithIds.put(R.id.icon1, 22);
        sViewsWithIds.put(R.id.cl_icon_modify_project, 23);
        sViewsWithIds.put(R.id.gl18, 24);
        sViewsWithIds.put(R.id.icon2, 25);
        sViewsWithIds.put(R.id.cl_icon_delete_project, 26);
        sViewsWithIds.put(R.id.gl19, 27);
        sViewsWithIds.put(R.id.icon3, 28);
        sViewsWithIds.put(R.id.cl_icon_zoom_project, 29);
        sViewsWithIds.put(R.id.gl20, 30);
        sViewsWithIds.put(R.id.icon4, 31);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the moment it is created.
     */
    private long mDirtyFlags = -1L;
    // the layout's own root view, not exposed by the base binding
    private final ConstraintLayout mRootLayout;
    public DesignProjectBinding2(DataBindingComponent bindingComponent, View root) {
        // The size is 32: slot 0 for the root plus the 31 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private DesignProjectBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order rather than slot order. For example,
        // slot 1 (gl1) becomes guideline1, slot 5 (iv_save_project) becomes saveImage and slot 14
        // (rv_design_project) becomes designList. A view of an unexpected type makes its cast
        // throw ClassCastException here.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[23]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[29]
            , (Guideline) bindings[1]
            , (Guideline) bindings[12]
            , (Guideline) bindings[13]
            , (Guideline) bindings[15]
            , (Guideline) bindings[16]
            , (Guideline) bindings[21]
            , (Guideline) bindings[17]
            , (Guideline) bindings[18]
            , (Guideline) bindings[19]
            , (Guideline) bindings[24]
            , (Guideline) bindings[27]
            , (Guideline) bindings[2]
            , (Guideline) bindings[30]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (Guideline) bindings[10]
            , (Guideline) bindings[11]
            , (ImageView) bindings[22]
            , (ImageView) bindings[25]
            , (ImageView) bindings[28]
            , (ImageView) bindings[31]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        // Slot 0 holds the layout's root view, so this field refers to the root as a
        // ConstraintLayout.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Stores this binding as a tag on root, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Leaves the binding pending and schedules a rebind right after construction.
        markDirty();
    }
    @Override
    public void invalidateAll() {
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold this binding's
        // monitor.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
