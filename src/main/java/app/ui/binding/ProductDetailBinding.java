/*
 * Binds a product-detail layout. Nine ids map to slots 1 through 9, mapBindings fills a ten-slot
 * array from the root, and the private constructor casts each slot and passes it in
 * ProductBaseBinding's parameter order. The inherited rootLayout is the root from slot 0. Dirty
 * state is one long guarded by this object's monitor: markDirty and invalidateAll set it and
 * request a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProductDetailBinding extends ProductBaseBinding  {

    /**
     * Null, so no included layouts are resolved.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is cast to plain View below, so the view with this id can be of any type.
        sViewsWithIds.put(cn.belreren.cm.R.id.include_act, 1);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl1, 2);
        sViewsWithIds.put(cn.belreren.cm.R.id.iv_product, 3);
        sViewsWithIds.put(cn.belreren.cm.R.id.project_act_price_im, 4);
        sViewsWithIds.put(cn.belreren.cm.R.id.tv_product_name, 5);
        sViewsWithIds.put(cn.belreren.cm.R.id.tv_specifications, 6);
        sViewsWithIds.put(cn.belreren.cm.R.id.tv_product_origin_price, 7);
        sViewsWithIds.put(cn.belreren.cm.R.id.tv_product_price, 8);
        sViewsWithIds.put(cn.belreren.cm.R.id.tv_action_product_price, 9);
    }

    private long mDirtyFlags = -1L;
    public ProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The size is 10: the root in slot 0 plus the nine ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by base-constructor position, not by slot order. For example, slot 3
        // (iv_product) becomes mainImage and slot 4 becomes sideImage.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[2]
            , (View) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        // rootLayout is slot 0, the root itself. Its tag is cleared once mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
    @Override
    public void invalidateAll() {
        markDirty();
    }
    /**
     * Public, so outside code can force a full rebind the same way invalidateAll does.
     */
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block, so the monitor is held only while the flag is
        // written.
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
            // Clearing inside the lock means hasPendingBindings() on another thread sees either the
            // old flags or zero.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
