/*
 * Stand-in for the AndroidX data binding runtime (androidx.databinding), which no registry here
 * serves. Only the members this app's binding classes call: a binding holds its layout's root and
 * the views found by id (mapBindings), is stored on its root view so DataBindingUtil.getBinding
 * finds it again, and runs executeBindings when rebound.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View mRoot;
    private final DataBindingComponent mBindingComponent;
    private boolean mPendingRebind = false;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            mPendingRebind = false;
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = (DataBindingComponent) bindingComponent;
        this.mRoot = root;
    }

    /** The outermost view of the bound layout. */
    public View getRoot() {
        return mRoot;
    }

    /** Stores this binding on its root view; DataBindingUtil.getBinding reads it back. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /** Runs executeBindings once on the root view's thread, soon after the last request. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mRoot.post(mRebindRunnable);
    }

    /** Runs the pending bindings now. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    /**
     * Finds the views of a layout: slot 0 holds the root, and each view whose id is a key of
     * viewsWithIds goes to the slot mapped to it. Slots with no such view stay null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (viewsWithIds != null) {
            mapViews(root, bindings, viewsWithIds);
        }
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int id = view.getId();
        if (id != View.NO_ID) {
            int index = viewsWithIds.get(id, -1);
            if (index > 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /** Layouts included with their own bindings; this app's bindings have none. */
    protected static class IncludedLayouts {
    }
}
