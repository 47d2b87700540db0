/*
 * Gives the layout resources of the lm adapters, fragments, screens and dialogs named constants in
 * app.resources. Each field equals the R.layout entry of the same name, so a caller gets the same
 * layout through this class as through R.
 */
package app.resources;

import cn.belreren.cm.R;

/** The layouts of the union-store (lm) adapters and fragments, by name. */
public final class LayoutIds {
    /**
     * Private and empty, so no instance of the class can be made outside it.
     */
    private LayoutIds() {
    }

    /**
     * Each value is the resource id the build generates for that layout, so it can differ from one
     * build to the next. Pass it to an inflater or setContentView as it is, and do not store or
     * compare it across builds.
     */
    public static final int cart_offer_dialog_adapter_itme_lm = R.layout.cart_offer_dialog_adapter_itme_lm;
    public static final int fragment_product_detail_lm = R.layout.fragment_product_detail_lm;
    public static final int fragment_product_param_lm = R.layout.fragment_product_param_lm;
    public static final int fragment_product_same_lm = R.layout.fragment_product_same_lm;
    public static final int fragment_product_series_lm = R.layout.fragment_product_series_lm;
    public static final int fragment_product_similarity_lm = R.layout.fragment_product_similarity_lm;
    /**
     * Fields refer to their layouts by generated name, so renaming or deleting a layout file
     * breaks compilation here first.
     */
    public static final int item_address_lm = R.layout.item_address_lm;
    public static final int item_area_lm = R.layout.item_area_lm;
    public static final int item_business_grid_lm = R.layout.item_business_grid_lm;
    public static final int item_cart_lm = R.layout.item_cart_lm;
    public static final int item_case_lm = R.layout.item_case_lm;
    public static final int item_classify_lm = R.layout.item_classify_lm;
    public static final int item_classify_third_lm = R.layout.item_classify_third_lm;
    public static final int item_coupon_lm = R.layout.item_coupon_lm;
    public static final int item_order_list_lm = R.layout.item_order_list_lm;
    public static final int item_order_product_lm = R.layout.item_order_product_lm;
    public static final int item_product_grid_lm = R.layout.item_product_grid_lm;
    public static final int item_product_params_lm = R.layout.item_product_params_lm;
    public static final int item_product_pic_lm = R.layout.item_product_pic_lm;
    public static final int item_screen_params_lm = R.layout.item_screen_params_lm;
    public static final int item_spu_item_lm = R.layout.item_spu_item_lm;
    public static final int item_spu_lm = R.layout.item_spu_lm;
    public static final int item_team_lm = R.layout.item_team_lm;
    public static final int item_union_grid_lm = R.layout.item_union_grid_lm;

    // layouts of the lm screens
    public static final int activity_address_lm = R.layout.activity_address_lm;
    public static final int activity_bind_lm = R.layout.activity_bind_lm;
    public static final int activity_bind_succeed_lm = R.layout.activity_bind_succeed_lm;
    public static final int activity_business_lm = R.layout.activity_business_lm;
    public static final int activity_company_lm = R.layout.activity_company_lm;
    public static final int activity_main_lm = R.layout.activity_main_lm;
    public static final int activity_order_detail_lm = R.layout.activity_order_detail_lm;
    public static final int activity_product_detail_lm = R.layout.activity_product_detail_lm;
    /**
     * This layout and activity_product_detail_lm are separate resources, and each field points
     * only to its own file.
     */
    public static final int activity_product_detail_v2_lm = R.layout.activity_product_detail_v2_lm;
    public static final int activity_screen_lm = R.layout.activity_screen_lm;
    public static final int activity_self_classify_lm = R.layout.activity_self_classify_lm;
    public static final int activity_self_product_detail_v2_lm = R.layout.activity_self_product_detail_v2_lm;
    public static final int activity_setting_lm = R.layout.activity_setting_lm;
    /**
     * activity_web has no lm suffix but is mirrored the same way as the others.
     */
    public static final int activity_web = R.layout.activity_web;
    /**
     * The dialog and banner-row layouts from here on sit in the same group as the screen layouts.
     */
    public static final int dialog_add_cart_lm = R.layout.dialog_add_cart_lm;
    public static final int dialog_version_lm = R.layout.dialog_version_lm;
    public static final int item_big_home_banner_lm = R.layout.item_big_home_banner_lm;
    public static final int item_home_banner_lm = R.layout.item_home_banner_lm;
}
