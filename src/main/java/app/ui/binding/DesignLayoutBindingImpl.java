/*
 * Concrete binding for the design layout: it maps the inflated view tree into an array of views
 * once, casts each slot to the type the base constructor expects, and passes them on. The layout
 * has no binding variables or expressions, so the dirty flag only records that a rebind was
 * requested, and executeBindings just clears it. Construction runs in a fixed order: map the
 * views, store them in the base, clear the root's tag, tag the root with this binding, then
 * request the first rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.belreren.cm.R;

public class DesignLayoutBindingImpl extends DesignLayoutBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 54 are assigned by view id here; slot 0 is not in this table and is read as
        // the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot that mapBindings fills with the view of that id, and the
        // constructor reads the same slot; for example, add_shopping_cart_iv goes to slot 18 and
        // becomes addShoppingCartIv.
        sViewsWithIds.put(R.id.ll_design_main_copy, 1);
        sViewsWithIds.put(R.id.iv_design_bg_copy, 2);
        sViewsWithIds.put(R.id.ll_design_main, 3);
        sViewsWithIds.put(R.id.right_ver_gl1, 4);
        sViewsWithIds.put(R.id.ll_right_contain_img, 5);
        sViewsWithIds.put(R.id.iv_full_screen, 6);
        sViewsWithIds.put(R.id.iv_shrink_screen, 7);
        sViewsWithIds.put(R.id.iv_design_reset, 8);
        sViewsWithIds.put(R.id.iv_shopping_cart, 9);
        sViewsWithIds.put(R.id.shopping_num_tv, 10);
        sViewsWithIds.put(R.id.iv_transmit_scene, 11);
        sViewsWithIds.put(R.id.iv_design_save, 12);
        sViewsWithIds.put(R.id.iv_design_list, 13);
        sViewsWithIds.put(R.id.iv_design_back, 14);
        sViewsWithIds.put(R.id.left_ver_gl1, 15);
        sViewsWithIds.put(R.id.left_hor_gl1, 16);
        sViewsWithIds.put(R.id.ll_design_product_action, 17);
        sViewsWithIds.put(R.id.add_shopping_cart_iv, 18);
        sViewsWithIds.put(R.id.tv_design_product_detail, 19);
        sViewsWithIds.put(R.id.tv_design_mirror, 20);
        sViewsWithIds.put(R.id.tv_design_copy, 21);
        sViewsWithIds.put(R.id.tv_design_del, 22);
        sViewsWithIds.put(R.id.left_hor_gl2, 23);
        sViewsWithIds.put(R.id.left_ver_gl2, 24);
        sViewsWithIds.put(R.id.right_ver_gl2, 25);
        sViewsWithIds.put(R.id.gl_down_hor_gl1, 26);
        sViewsWithIds.put(R.id.gl_down_ver_gl1, 27);
        sViewsWithIds.put(R.id.iv_design_gone, 28);
        sViewsWithIds.put(R.id.iv_design_visible, 29);
        sViewsWithIds.put(R.id.gl_down_ver_gl2, 30);
        sViewsWithIds.put(R.id.ll_all_element, 31);
        sViewsWithIds.put(R.id.tv_design_tab_product, 32);
        sViewsWithIds.put(R.id.tv_design_tab_scene, 33);
        sViewsWithIds.put(R.id.tv_design_tab_tool, 34);
        sViewsWithIds.put(R.id.rv_design_element, 35);
        sViewsWithIds.put(R.id.ll_design_add_action, 36);
        sViewsWithIds.put(R.id.ll_design_color_tab, 37);
        sViewsWithIds.put(R.id.gl7, 38);
        sViewsWithIds.put(R.id.gl8, 39);
        sViewsWithIds.put(R.id.gl9, 40);
        sViewsWithIds.put(R.id.gl10, 41);
        sViewsWithIds.put(R.id.gl11, 42);
        sViewsWithIds.put(R.id.gl12, 43);
        sViewsWithIds.put(R.id.iv_design_pick_color_action, 44);
        // The view with id sda lands in slot 45 and is passed on as sdaText.
        sViewsWithIds.put(R.id.sda, 45);
        sViewsWithIds.put(R.id.ll_design_add_action_tab, 46);
        sViewsWithIds.put(R.id.gl1, 47);
        sViewsWithIds.put(R.id.gl2, 48);
        sViewsWithIds.put(R.id.gl3, 49);
        sViewsWithIds.put(R.id.gl4, 50);
        sViewsWithIds.put(R.id.iv_design_element_add, 51);
        sViewsWithIds.put(R.id.gl5, 52);
        sViewsWithIds.put(R.id.gl6, 53);
        sViewsWithIds.put(R.id.tv_design_element_del, 54);
    }

    public DesignLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 55 is the array size, slot 0 plus the 54 id slots; every index in sViewsWithIds must
        // stay below it, so adding a view means raising this count too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private DesignLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view's type in the layout and the parameter type at that
        // position, or creation throws ClassCastException; for example, the third argument, gl1,
        // comes from slot 47, which the table assigns to R.id.gl1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[48]
            , (androidx.constraintlayout.widget.Guideline) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[50]
            , (androidx.constraintlayout.widget.Guideline) bindings[52]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            );
        // Removes the tag the root carried for mapping now that the views are resolved.
        this.clDesignMain.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags here happens under this object's lock.
        synchronized(this) {
                // 0x1 is the only bit any method here sets, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Scheduling happens after the flag is set, so the pending pass sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so pending work depends on this flag alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a request made meanwhile sets them
        // again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
