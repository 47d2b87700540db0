/*
 * Binds the action dialog layout to the fields of ActionDialogBaseBinding. A static table maps 18
 * view ids to slots 1 to 18. The public constructor has ViewDataBinding.mapBindings walk the view
 * tree into a 19-slot array with the root at slot 0, and the private constructor casts each slot
 * into the parameter it belongs to. A long dirty mask is shared under the object lock:
 * invalidateAll marks it and asks for a rebind, hasPendingBindings reads it, and executeBindings
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActionDialogBinding extends ActionDialogBaseBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at start, so hasPendingBindings() reports pending work until
     * executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        // Worked case: btn_left maps to slot 15, and the private constructor passes (Button)
        // bindings[15] as leftButton.
        sViewsWithIds.put(cn.belreren.cm.R.id.gl11, 1);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl12, 2);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl13, 3);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl14, 4);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl15, 5);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl1, 6);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl2, 7);
        sViewsWithIds.put(cn.belreren.cm.R.id.tv_tips, 8);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl3, 9);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl4, 10);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl5, 11);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl6, 12);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl7, 13);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl8, 14);
        sViewsWithIds.put(cn.belreren.cm.R.id.btn_left, 15);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl9, 16);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl10, 17);
        sViewsWithIds.put(cn.belreren.cm.R.id.btn_right, 18);
    }

    public ActionDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is the top slot, 18, plus one. It is the length of the array that mapBindings
        // returns.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes,
                sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero mask counts as pending: -1 before the first pass and 1 after
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This writes 1 rather than -1; either value makes hasPendingBindings() return true.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ActionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot from 0 to 18 is passed exactly once, in the base constructor's parameter
        // order. For example, slot 6 (gl1) becomes guideStart and slot 1 (gl11) becomes guideTop.
        // A view whose type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
                , (Button) bindings[15]
                , (Button) bindings[18]
                , (ConstraintLayout) bindings[0]
                , (Guideline) bindings[6]
                , (Guideline) bindings[17]
                , (Guideline) bindings[1]
                , (Guideline) bindings[2]
                , (Guideline) bindings[3]
                , (Guideline) bindings[4]
                , (Guideline) bindings[5]
                , (Guideline) bindings[7]
                , (Guideline) bindings[9]
                , (Guideline) bindings[10]
                , (Guideline) bindings[11]
                , (Guideline) bindings[12]
                , (Guideline) bindings[13]
                , (Guideline) bindings[14]
                , (Guideline) bindings[16]
                , (TextView) bindings[8]
        );
        // rootLayout is slot 0, the root's slot. Its tag is cleared before setRootTag(root), so
        // the binding tag stored next is not wiped.
        rootLayout.setTag(null);
        setRootTag(root);
        // Kept last, so requestRebind() runs only once every field is assigned.
        invalidateAll();
    }


}
