/*
 * Wires the click targets of DesignActivity's layout. The constructor looks up twenty-one required
 * views under the given root and gives each its own listener object, built from this binding and
 * the activity. unbind undoes this wiring. The view fields exist so unbind can detach each
 * listener. target serves as the bound flag, which makes a second unbind do nothing.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belreren.cm.R;

public final class DesignActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind. unbind tests it to tell whether it
     * has already run.
     */
    private DesignActivity target;

    /**
     * Each view field holds the view found by the matching id, so unbind can later remove its
     * listener.
     */
    private View saveButton;
    private View backButton;
    private View pickColorButton;
    private View productDetailView;
    private View mirrorView;
    private View copyView;
    private View deleteView;
    private View goneView;

    /**
     * The three design tab views, found by the tv_design_tab_ ids.
     */
    private View tabProductView;
    private View tabSceneView;
    private View tabToolView;

    /**
     * Element controls for adding, deleting, visibility and reset.
     */
    private View addElementView;
    private View deleteElementView;
    private View visibleView;
    private View resetView;

    /**
     * Screen size, scene transfer, cart and list controls. All are bound and unbound the same way
     * as the views above.
     */
    private View fullScreenView;
    private View shrinkScreenView;
    private View transmitSceneView;
    private View shoppingCartView;
    private View addShoppingCartView;
    private View listView;

    /**
     * Utils.findRequiredView throws an exception when an id is missing under the root. The layout
     * must therefore contain all twenty-one ids, or construction fails partway.
     */
    public DesignActivity_ViewBinding(DesignActivity designActivity, View view) {
            this.target = designActivity;
            // The third argument only describes the binding in the error message for a missing
            // view.
            this.saveButton = Utils.findRequiredView(view, R.id.iv_design_save, "method 'onClick'");
            // Every listener gets both this binding and the activity. What a click does is set in
            // that listener's own class.
            this.saveButton.setOnClickListener(new DesignActivityClick8(this, designActivity));
            this.backButton = Utils.findRequiredView(view, R.id.iv_design_back, "method 'onClick'");
            this.backButton.setOnClickListener(new DesignActivityClick11(this, designActivity));
            this.pickColorButton = Utils.findRequiredView(view, R.id.iv_design_pick_color_action, "method 'onClick'");
            this.pickColorButton.setOnClickListener(new DesignActivityClick12(this, designActivity));
            this.productDetailView = Utils.findRequiredView(view, R.id.tv_design_product_detail, "method 'onClick'");
            this.productDetailView.setOnClickListener(new DesignActivityClick13(this, designActivity));
            this.mirrorView = Utils.findRequiredView(view, R.id.tv_design_mirror, "method 'onClick'");
            // Listener classes switch naming series from here on. Numbers do not follow field
            // order: save uses DesignActivityClick8, back uses DesignActivityClick11, and
            // DesignActivityClick1 belongs to the element delete view.
            this.mirrorView.setOnClickListener(new DesignActivityBindingClick1(this, designActivity));
            this.copyView = Utils.findRequiredView(view, R.id.tv_design_copy, "method 'onClick'");
            this.copyView.setOnClickListener(new DesignActivityBindingClick2(this, designActivity));
            this.deleteView = Utils.findRequiredView(view, R.id.tv_design_del, "method 'onClick'");
            this.deleteView.setOnClickListener(new DesignActivityBindingClick3(this, designActivity));
            this.goneView = Utils.findRequiredView(view, R.id.iv_design_gone, "method 'onClick'");
            this.goneView.setOnClickListener(new DesignActivityBindingClick4(this, designActivity));
            this.tabProductView = Utils.findRequiredView(view, R.id.tv_design_tab_product, "method 'onClick'");
            this.tabProductView.setOnClickListener(new DesignActivityBindingClick5(this, designActivity));
            this.tabSceneView = Utils.findRequiredView(view, R.id.tv_design_tab_scene, "method 'onClick'");
            this.tabSceneView.setOnClickListener(new DesignActivityClickActionH(this, designActivity));
            this.tabToolView = Utils.findRequiredView(view, R.id.tv_design_tab_tool, "method 'onClick'");
            this.tabToolView.setOnClickListener(new DesignActivityClickActionI(this, designActivity));
            this.addElementView = Utils.findRequiredView(view, R.id.iv_design_element_add, "method 'onClick'");
            this.addElementView.setOnClickListener(new DesignActivityClickActionJ(this, designActivity));
            this.deleteElementView = Utils.findRequiredView(view, R.id.tv_design_element_del, "method 'onClick'");
            this.deleteElementView.setOnClickListener(new DesignActivityClick1(this, designActivity));
            this.visibleView = Utils.findRequiredView(view, R.id.iv_design_visible, "method 'onClick'");
            this.visibleView.setOnClickListener(new DesignActivityClick2(this, designActivity));
            this.resetView = Utils.findRequiredView(view, R.id.iv_design_reset, "method 'onClick'");
            this.resetView.setOnClickListener(new DesignActivityClick3(this, designActivity));
            this.fullScreenView = Utils.findRequiredView(view, R.id.iv_full_screen, "method 'onClick'");
            this.fullScreenView.setOnClickListener(new DesignActivityClick4(this, designActivity));
            this.shrinkScreenView = Utils.findRequiredView(view, R.id.iv_shrink_screen, "method 'onClick'");
            this.shrinkScreenView.setOnClickListener(new DesignActivityClick5(this, designActivity));
            this.transmitSceneView = Utils.findRequiredView(view, R.id.iv_transmit_scene, "method 'onClick'");
            this.transmitSceneView.setOnClickListener(new DesignActivityClick6(this, designActivity));
            this.shoppingCartView = Utils.findRequiredView(view, R.id.iv_shopping_cart, "method 'onClick'");
            this.shoppingCartView.setOnClickListener(new DesignActivityClick7(this, designActivity));
            this.addShoppingCartView = Utils.findRequiredView(view, R.id.add_shopping_cart_iv, "method 'onClick'");
            this.addShoppingCartView.setOnClickListener(new DesignActivityClick9(this, designActivity));
            this.listView = Utils.findRequiredView(view, R.id.iv_design_list, "method 'onClick'");
            this.listView.setOnClickListener(new DesignActivityClick10(this, designActivity));
    }

    // Detaches the click listeners and drops the bound views.
    @Override
    public void unbind() {
        // Once target is null, a repeated unbind stops here. It never reaches the view fields that
        // the first call already nulled.
        if (target == null) {
            return;
        }
        // The activity reference is dropped first, then each view in the same order it was bound.
        target = null;
        // Removing the listener cuts the path from the view through the listener to the activity.
        // A view kept elsewhere then no longer keeps the activity reachable.
        saveButton.setOnClickListener(null);
        saveButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
        pickColorButton.setOnClickListener(null);
        pickColorButton = null;
        productDetailView.setOnClickListener(null);
        productDetailView = null;
        mirrorView.setOnClickListener(null);
        mirrorView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        goneView.setOnClickListener(null);
        goneView = null;
        tabProductView.setOnClickListener(null);
        tabProductView = null;
        // Listener removal must come before the field is nulled. Reversing the two steps would
        // call setOnClickListener on null.
        tabSceneView.setOnClickListener(null);
        tabSceneView = null;
        tabToolView.setOnClickListener(null);
        tabToolView = null;
        addElementView.setOnClickListener(null);
        addElementView = null;
        deleteElementView.setOnClickListener(null);
        deleteElementView = null;
        visibleView.setOnClickListener(null);
        visibleView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        fullScreenView.setOnClickListener(null);
        fullScreenView = null;
        shrinkScreenView.setOnClickListener(null);
        shrinkScreenView = null;
        transmitSceneView.setOnClickListener(null);
        transmitSceneView = null;
        shoppingCartView.setOnClickListener(null);
        shoppingCartView = null;
        addShoppingCartView.setOnClickListener(null);
        addShoppingCartView = null;
        listView.setOnClickListener(null);
        listView = null;
    }

}
