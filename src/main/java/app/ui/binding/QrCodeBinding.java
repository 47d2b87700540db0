/*
 * Binds a layout made of a LinearLayout root and one ImageView with id iv_qr_code, passed to
 * LinearImageBinding as container and image. mapBindings fills a two-slot array, with the root in
 * slot 0 and the image in slot 1. A single dirty flag under this object's monitor tracks pending
 * work: markDirty sets it and asks for a rebind, and executeBindings resets it to zero.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QrCodeBinding extends LinearImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.belreren.cm.R.id.iv_qr_code, 1);
    }

    private long mDirtyFlags = -1L;
    public QrCodeBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 covers the root and the single id'd image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QrCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            );
        // container is the root from slot 0. Its tag is cleared after mapBindings has used it.
        this.container.setTag(null);
        setRootTag(root);
        markDirty();
    }
    @Override
    public void invalidateAll() {
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            // Overwrites the flag rather than ORing into it, so calling markDirty twice leaves the
            // same value, 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value reads as dirty. Both the initial -1 and markDirty's 0x1 return
            // true until executeBindings() clears the flags.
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
