/*
 * Binds a one-line text item. A RelativeLayout root and a TextView are collected by mapBindings
 * into a two-slot array and passed to RelativeTextBinding as rootLayout and label. A single dirty
 * flag is guarded by this object's monitor: markDirty and invalidateAll set it and request a
 * rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NameItemBinding extends RelativeTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_name goes to slot 1 and so becomes the base class's label field.
        sViewsWithIds.put(cn.belreren.cm.R.id.tv_name, 1);
    }

    private long mDirtyFlags = -1L;
    public NameItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 covers the root in slot 0 and tv_name in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // rootLayout is the root from slot 0. Its tag is cleared after mapBindings has used it to
        // find the views.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags is already -1 here. markDirty narrows it to 0x1, which is still nonzero, so
        // hasPendingBindings() stays true until executeBindings() runs.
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
