package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the delivery time layout with 20 view slots and no bound variables.
 */
public class DeliveryTimeBinding extends DeliveryTimeBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at start, so hasPendingBindings() reports pending work until the first
     * executeBindings() pass clears it.
     */
    private long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        // Indices run from 1 to 20 with no gaps. Slot 0 is the root view.
        sViewsWithIds.put(cn.belreren.cm.R.id.time_iv, 1);
        sViewsWithIds.put(cn.belreren.cm.R.id.ll1, 2);
        sViewsWithIds.put(cn.belreren.cm.R.id.ll2, 3);
        sViewsWithIds.put(cn.belreren.cm.R.id.product_rv, 4);
        sViewsWithIds.put(cn.belreren.cm.R.id.load_tips_tv, 5);
        sViewsWithIds.put(cn.belreren.cm.R.id.type_rv, 6);
        sViewsWithIds.put(cn.belreren.cm.R.id.time_tv, 7);
        sViewsWithIds.put(cn.belreren.cm.R.id.close, 8);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl1, 9);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl2, 10);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl3, 11);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl4, 12);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl5, 13);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl6, 14);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl7, 15);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl8, 16);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl9, 17);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl10, 18);
        sViewsWithIds.put(cn.belreren.cm.R.id.tag_rv, 19);
        sViewsWithIds.put(cn.belreren.cm.R.id.tag_layout, 20);
    }

    public DeliveryTimeBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the top index, 20, plus one. A new entry with index 21 needs this raised, or
        // bindings[21] throws.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes,
                sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take and clear under one lock, so a concurrent invalidateAll is never lost.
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
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Casts follow the base constructor's parameter order, and a view type mismatch throws
     * ClassCastException here.
     */
    private DeliveryTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (Guideline) bindings[9]
                , (Guideline) bindings[18]
                , (Guideline) bindings[10]
                , (Guideline) bindings[11]
                , (Guideline) bindings[12]
                , (Guideline) bindings[13]
                , (Guideline) bindings[14]
                , (Guideline) bindings[15]
                , (Guideline) bindings[16]
                , (Guideline) bindings[17]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[5]
                , (GridView) bindings[4]
                , (RelativeLayout) bindings[20]
                , (RecyclerView) bindings[19]
                , (ImageView) bindings[1]
                , (TextView) bindings[7]
                , (RecyclerView) bindings[6]
        );
        // tagLayout is touched only after super has assigned it.
        tagLayout.setTag(null);
        setRootTag(root);
        // Kept as the last step, so requestRebind() is reached only after every field is set.
        invalidateAll();
    }


}
