/*
 * Data-binding implementation for the system-busy layout. A static table maps three view ids to
 * bindings-array slots, and mapBindings resolves them against the root. The private constructor
 * casts the slots into the parent's fields. There are no variables, so executeBindings only clears
 * the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.CommonResIds;

public class SysBusyBindingImpl extends SysBusyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the icon, slot 2 the tip text and slot 3 the busy text. This matches the order
        // the parent constructor takes after the root in slot 0.
        sViewsWithIds.put(CommonResIds.iv_sys_busy, 1);
        sViewsWithIds.put(CommonResIds.tv_tip, 2);
        sViewsWithIds.put(CommonResIds.tv_sys_busy, 3);
    }


    private long mDirtyFlags = -1L;


    public SysBusyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 4 covers the root plus the three id-mapped views, so the array has indices
        // 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4
                , sIncludes, sViewsWithIds));
    }

    private SysBusyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,
                (ConstraintLayout)bindings[0]
                ,(ImageView) bindings[1]
                ,(TextView) bindings[2]
                ,(TextView) bindings[3]

        );
        // rootLayout is the parent's field and is assigned by the super call above, so it is
        // non-null here. Clearing its tag before setRootTag lets this binding claim the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the flags under the lock pairs with invalidateAll, so an
        // invalidation made during a rebind is not lost.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
