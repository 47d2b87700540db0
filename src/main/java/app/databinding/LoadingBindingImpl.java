/*
 * Data-binding implementation for the loading layout. A static table maps two view ids to slots in
 * the bindings array. mapBindings fills that array from the root view, and the constructor casts
 * each slot to its view type. The layout has no variables, so executeBindings only clears the
 * dirty flags and binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.CommonResIds;

public class LoadingBindingImpl extends LoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the indices read in the private constructor: slot 1 is
        // the ProgressBar and slot 2 is the TextView. Slot 0 is the root.
        sViewsWithIds.put(CommonResIds.pb_base_loading, 1);
        sViewsWithIds.put(CommonResIds.tv_base_loading_text, 2);
    }

    // views
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public LoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 3 covers the root plus the two id-mapped views, so the array has indices 0
        // to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3
                , sIncludes, sViewsWithIds));
    }

    private LoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag marks the root view as owned by this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind so the dirty state is processed on the next frame.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the same lock that invalidateAll uses to set them, so
        // a concurrent invalidation is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this layout uses. Any nonzero value makes hasPendingBindings
            // return true.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
