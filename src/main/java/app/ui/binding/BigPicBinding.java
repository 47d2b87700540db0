/*
 * Binds a layout made of a root ConstraintLayout holding one ImageView, passing both to
 * ImageCardBaseBinding. The public constructor collects the views through mapBindings, and the
 * private one wires them up. invalidateAll and markDirty set a dirty flag and request a rebind,
 * hasPendingBindings reports the flag, and executeBindings clears it under the same lock.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BigPicBinding extends ImageCardBaseBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id lands in slot 1 of the bindings array; slot 0 is the root.
        sViewsWithIds.put(cn.belreren.cm.R.id.iv_big_pic, 1);
    }

    private long mDirtyFlags = -1L;
    public BigPicBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 2 covers the root in slot 0 plus the single id'd view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BigPicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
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
