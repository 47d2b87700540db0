/*
 * Binds a product search layout whose view fields are declared by EditorLayoutBinding. A static
 * table maps 57 view ids to slots 1 to 57. The public constructor has ViewDataBinding.mapBindings
 * fill a 58-slot array from the root, with the root in slot 0. The private constructor casts each
 * slot and passes all 58 in the superclass's parameter order, then clears one tag, stores the
 * binding on the root and marks it dirty. A binding pass here only clears the dirty mask that
 * hasPendingBindings and invalidateAll also use, each under the object lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This class adds the id table, the dirty mask and construction; the view fields it fills are
 * inherited from EditorLayoutBinding.
 */
public class ProductSearchBinding extends EditorLayoutBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * One static table is shared by all instances. It is filled once in the static block below and
     * read by mapBindings on each construction.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work before the first
     * executeBindings() pass. It is read and written only while holding this object's lock.
     */
    private long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        // Each put maps a view id to its slot. SparseIntArray.put replaces an existing key, so
        // listing the same id twice would keep only the later slot. Worked case: gl_124 maps to
        // slot 1.
        sViewsWithIds.put(cn.belreren.cm.R.id.gl_124, 1);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl_125, 2);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl3, 3);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl4, 4);
        sViewsWithIds.put(cn.belreren.cm.R.id.cl1, 5);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl5, 6);
        // search_et takes slot 7, and the private constructor passes (EditText) bindings[7] to the
        // superclass.
        sViewsWithIds.put(cn.belreren.cm.R.id.search_et, 7);
        sViewsWithIds.put(cn.belreren.cm.R.id.search_iv, 8);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl6, 9);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl7, 10);
        sViewsWithIds.put(cn.belreren.cm.R.id.sales_layout, 11);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl8, 12);
        sViewsWithIds.put(cn.belreren.cm.R.id.sales_tv, 13);
        sViewsWithIds.put(cn.belreren.cm.R.id.sales_iv, 14);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl9, 15);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl10, 16);
        sViewsWithIds.put(cn.belreren.cm.R.id.price_layout, 17);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl11, 18);
        sViewsWithIds.put(cn.belreren.cm.R.id.price_tv, 19);
        sViewsWithIds.put(cn.belreren.cm.R.id.price_iv, 20);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl12, 21);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl13, 22);
        sViewsWithIds.put(cn.belreren.cm.R.id.wide_layout, 23);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl14, 24);
        sViewsWithIds.put(cn.belreren.cm.R.id.wide_tv, 25);
        sViewsWithIds.put(cn.belreren.cm.R.id.wide_iv, 26);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl15, 27);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl16, 28);
        sViewsWithIds.put(cn.belreren.cm.R.id.high_layout, 29);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl17, 30);
        sViewsWithIds.put(cn.belreren.cm.R.id.high_tv, 31);
        sViewsWithIds.put(cn.belreren.cm.R.id.high_iv, 32);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl18, 33);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl19, 34);
        sViewsWithIds.put(cn.belreren.cm.R.id.deep_layout, 35);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl20, 36);
        sViewsWithIds.put(cn.belreren.cm.R.id.deep_tv, 37);
        sViewsWithIds.put(cn.belreren.cm.R.id.deep_iv, 38);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl21, 39);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl22, 40);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl23, 41);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl_1, 42);
        sViewsWithIds.put(cn.belreren.cm.R.id.close_keybord, 43);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl_2, 44);
        sViewsWithIds.put(cn.belreren.cm.R.id.cl2, 45);
        sViewsWithIds.put(cn.belreren.cm.R.id.product_rv, 46);
        sViewsWithIds.put(cn.belreren.cm.R.id.load_tips_tv, 47);
        sViewsWithIds.put(cn.belreren.cm.R.id.ll1, 48);
        sViewsWithIds.put(cn.belreren.cm.R.id.type_rv, 49);
        sViewsWithIds.put(cn.belreren.cm.R.id.letter_rv, 50);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl24, 51);
        sViewsWithIds.put(cn.belreren.cm.R.id.cl3, 52);
        sViewsWithIds.put(cn.belreren.cm.R.id.gl25, 53);
        sViewsWithIds.put(cn.belreren.cm.R.id.close, 54);
        sViewsWithIds.put(cn.belreren.cm.R.id.tag_rv, 55);
        sViewsWithIds.put(cn.belreren.cm.R.id.view_close1, 56);
        // Slots run from 1 to 57 without gaps. A new id would take slot 58, and the count 58 in
        // the public constructor would have to become 59.
        sViewsWithIds.put(cn.belreren.cm.R.id.view_close2, 57);
    }

    public ProductSearchBinding(DataBindingComponent bindingComponent, View root) {
        // 58 is the top slot, 57, plus one, and sets the array length; slot 0 holds the root. A
        // smaller count makes bindings[57] throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 58, sIncludes,
                sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing happen under one lock, so an invalidateAll that races this pass is
        // either cleared here or still seen by the next hasPendingBindings().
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
        // Only the flag write is locked; requestRebind() runs after the lock is released.
        synchronized (this) {
            // This stores 1 rather than -1; both are nonzero, so either makes hasPendingBindings()
            // return true.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ProductSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot from 0 to 57 is passed exactly once, in EditorLayoutBinding's parameter order
        // rather than slot order. For example, slot 5 (cl1) goes first as a ConstraintLayout and
        // slot 0, the root, goes forty-sixth. Each cast must match the inflated view type or it
        // throws ClassCastException, and 0 is the localFieldCount given to ViewDataBinding.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[5]
                , (RelativeLayout) bindings[45]
                , (ConstraintLayout) bindings[52]
                , (TextView) bindings[54]
                , (TextView) bindings[43]
                , (ImageView) bindings[38]
                , (ConstraintLayout) bindings[35]
                , (TextView) bindings[37]
                , (Guideline) bindings[42]
                , (Guideline) bindings[16]
                , (Guideline) bindings[18]
                , (Guideline) bindings[21]
                , (Guideline) bindings[1]
                , (Guideline) bindings[2]
                , (Guideline) bindings[22]
                , (Guideline) bindings[24]
                , (Guideline) bindings[27]
                , (Guideline) bindings[28]
                , (Guideline) bindings[30]
                , (Guideline) bindings[33]
                , (Guideline) bindings[34]
                , (Guideline) bindings[44]
                , (Guideline) bindings[36]
                , (Guideline) bindings[39]
                , (Guideline) bindings[40]
                , (Guideline) bindings[41]
                , (Guideline) bindings[51]
                , (Guideline) bindings[53]
                , (Guideline) bindings[3]
                , (Guideline) bindings[4]
                , (Guideline) bindings[6]
                , (Guideline) bindings[9]
                , (Guideline) bindings[10]
                , (Guideline) bindings[12]
                , (Guideline) bindings[15]
                , (ImageView) bindings[32]
                , (ConstraintLayout) bindings[29]
                , (TextView) bindings[31]
                , (RecyclerView) bindings[50]
                , (LinearLayout) bindings[48]
                , (TextView) bindings[47]
                , (ImageView) bindings[20]
                , (ConstraintLayout) bindings[17]
                , (TextView) bindings[19]
                , (GridView) bindings[46]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[14]
                , (ConstraintLayout) bindings[11]
                , (TextView) bindings[13]
                , (EditText) bindings[7]
                , (ImageView) bindings[8]
                , (RecyclerView) bindings[55]
                , (RecyclerView) bindings[49]
                , (View) bindings[56]
                , (View) bindings[57]
                , (ImageView) bindings[26]
                , (ConstraintLayout) bindings[23]
                , (TextView) bindings[25]
        );
        // emptyLayout is inherited and assigned by the super call, so it can be used only after
        // that call returns. Its tag is cleared before setRootTag(root), so if it is the root
        // view, the binding tag stored next is kept.
        emptyLayout.setTag(null);
        // Records this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);
        // Kept last so the dirty mask is set and requestRebind() is reached only once every view
        // field is assigned.
        invalidateAll();
    }


}
