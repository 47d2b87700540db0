/*
 * Holds a table of named int ids as public static final fields, with no methods and no instance
 * state. Other code reads a field, such as DrawableIds.ic_cart, wherever an int id is needed. The
 * values rise in declaration order and no two are equal. Most have their value on the declaring
 * line and are compile-time constants. Nineteen are blank finals that the static block at the end
 * sets once, when the class is first initialized.
 */
package app.resources;

/**
 * Fields are used through the class name, and the class is final, so no subclass can add or hide
 * ids.
 */
public final class DrawableIds {
    /**
     * This run of 84 fields is contiguous, from 2131230720 up to abc_vector_test at 2131230803,
     * each one more than the previous; for example, abc_btn_check_material is 2131230720 + 3 =
     * 2131230723. The literals are fixed, so reordering lines changes no value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230720;
    public static final int abc_action_bar_item_background_material = 2131230721;
    public static final int abc_btn_borderless_material = 2131230722;
    public static final int abc_btn_check_material = 2131230723;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230724;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230725;
    public static final int abc_btn_colored_material = 2131230726;
    public static final int abc_btn_default_mtrl_shape = 2131230727;
    public static final int abc_btn_radio_material = 2131230728;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230729;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230730;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230731;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230732;
    public static final int abc_cab_background_internal_bg = 2131230733;
    public static final int abc_cab_background_top_material = 2131230734;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230735;
    public static final int abc_control_background_material = 2131230736;
    public static final int abc_dialog_material_background = 2131230737;
    public static final int abc_edit_text_material = 2131230738;
    public static final int abc_ic_ab_back_material = 2131230739;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230740;
    public static final int abc_ic_clear_material = 2131230741;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230742;
    public static final int abc_ic_go_search_api_material = 2131230743;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230744;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230745;
    public static final int abc_ic_menu_overflow_material = 2131230746;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230747;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230748;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230749;
    public static final int abc_ic_search_api_material = 2131230750;
    public static final int abc_ic_star_black_16dp = 2131230751;
    public static final int abc_ic_star_black_36dp = 2131230752;
    public static final int abc_ic_star_black_48dp = 2131230753;
    public static final int abc_ic_star_half_black_16dp = 2131230754;
    public static final int abc_ic_star_half_black_36dp = 2131230755;
    public static final int abc_ic_star_half_black_48dp = 2131230756;
    public static final int abc_ic_voice_search_api_material = 2131230757;
    public static final int abc_item_background_holo_dark = 2131230758;
    public static final int abc_item_background_holo_light = 2131230759;
    public static final int abc_list_divider_material = 2131230760;
    public static final int abc_list_divider_mtrl_alpha = 2131230761;
    public static final int abc_list_focused_holo = 2131230762;
    public static final int abc_list_longpressed_holo = 2131230763;
    public static final int abc_list_pressed_holo_dark = 2131230764;
    public static final int abc_list_pressed_holo_light = 2131230765;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230766;
    public static final int abc_list_selector_background_transition_holo_light = 2131230767;
    public static final int abc_list_selector_disabled_holo_dark = 2131230768;
    public static final int abc_list_selector_disabled_holo_light = 2131230769;
    public static final int abc_list_selector_holo_dark = 2131230770;
    public static final int abc_list_selector_holo_light = 2131230771;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230772;
    public static final int abc_popup_background_mtrl_mult = 2131230773;
    public static final int abc_ratingbar_indicator_material = 2131230774;
    public static final int abc_ratingbar_material = 2131230775;
    public static final int abc_ratingbar_small_material = 2131230776;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230777;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230778;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230779;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230781;
    public static final int abc_seekbar_thumb_material = 2131230782;
    public static final int abc_seekbar_tick_mark_material = 2131230783;
    public static final int abc_seekbar_track_material = 2131230784;
    public static final int abc_spinner_mtrl_am_alpha = 2131230785;
    public static final int abc_spinner_textfield_background_material = 2131230786;
    public static final int abc_switch_thumb_material = 2131230787;
    public static final int abc_switch_track_mtrl_alpha = 2131230788;
    public static final int abc_tab_indicator_material = 2131230789;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230790;
    public static final int abc_text_cursor_material = 2131230791;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230792;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230793;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230794;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230795;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230796;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230797;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230798;
    public static final int abc_textfield_default_mtrl_alpha = 2131230799;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_material = 2131230802;
    public static final int abc_vector_test = 2131230803;
    /**
     * The values skip from 2131230803 to 2131230807 here. The table has gaps between groups, so
     * one field's value cannot be derived from another's by an offset that crosses a gap.
     */
    public static final int bg_bottom_line = 2131230807;
    public static final int bg_cart_gray = 2131230810;
    public static final int bg_cart_offer = 2131230811;
    public static final int bg_centre = 2131230812;
    public static final int bg_coupon_bn = 2131230813;
    /**
     * Declared without a value. The static block assigns 2131230814, which still falls between
     * bg_coupon_bn (2131230813) and bg_coupon_temporary (2131230816). Because it is not a constant
     * expression, it cannot be used as a switch case label, unlike its neighbours.
     */
    public static final int bg_coupon_details_blue;
    public static final int bg_coupon_details_yellow;
    public static final int bg_coupon_temporary = 2131230816;
    public static final int bg_coupons = 2131230817;
    public static final int bg_coupont_receive = 2131230818;
    public static final int bg_coupont_return = 2131230819;
    /**
     * Values skip from 2131230819 to 2131230830 between bg_coupont_return and this field.
     */
    public static final int bg_dialog_base = 2131230830;
    public static final int bg_fill_black_8r = 2131230831;
    public static final int bg_fill_gred_10r = 2131230832;
    public static final int bg_fill_white = 2131230833;
    public static final int bg_fill_white_10r = 2131230834;
    public static final int bg_fill_white_4t_8r = 2131230835;
    public static final int bg_fill_white_8r = 2131230836;
    public static final int bg_get_coupon = 2131230837;
    public static final int bg_get_coupons = 2131230838;
    public static final int bg_gray_circle = 2131230839;
    public static final int bg_home = 2131230840;
    public static final int bg_infowindow = 2131230841;
    public static final int bg_item_popup_a13 = 2131230842;
    public static final int bg_login = 2131230843;
    /**
     * Values skip 2131230844 between bg_login (2131230843) and this field (2131230845). Later in
     * the bg_ run they also skip 2131230849, 2131230851, 2131230853, 2131230858 and 2131230869.
     */
    public static final int bg_oupont_dialog_data = 2131230845;
    public static final int bg_person = 2131230846;
    public static final int bg_pic_count = 2131230847;
    public static final int bg_popup = 2131230848;
    public static final int bg_red_circle = 2131230850;
    public static final int bg_right_line = 2131230852;
    public static final int bg_screen_banner = 2131230854;
    public static final int bg_search = 2131230855;
    public static final int bg_see_detail = 2131230856;
    public static final int bg_setting = 2131230857;
    public static final int bg_shape_with_theme = 2131230859;
    public static final int bg_shape_with_while = 2131230860;
    public static final int bg_shopping = 2131230861;
    public static final int bg_start = 2131230862;
    public static final int bg_team = 2131230863;
    public static final int bg_text_decorate = 2131230864;
    public static final int bg_text_round = 2131230865;
    public static final int bg_the_shadow = 2131230866;
    public static final int bg_to_decorate = 2131230867;
    public static final int bg_top_line = 2131230868;
    public static final int bg_wx_pay = 2131230870;
    /**
     * These four fields are contiguous, from 2131230873 to 2131230876, and the next field,
     * btn_back, follows directly at 2131230877.
     */
    public static final int border_blue = 2131230873;
    public static final int border_cart_action_ltb = 2131230874;
    public static final int border_cart_action_top_bottom = 2131230875;
    public static final int border_cart_action_trb = 2131230876;
    /**
     * Within the btn_ fields the values are not contiguous. For example, btn_back is 2131230877
     * and btn_cancel is 2131230881.
     */
    public static final int btn_back = 2131230877;
    public static final int btn_cancel = 2131230881;
    public static final int btn_choice = 2131230882;
    public static final int btn_confirm = 2131230883;
    public static final int btn_coupon = 2131230884;
    public static final int btn_down = 2131230885;
    public static final int btn_enlarge = 2131230887;
    public static final int btn_fill_black = 2131230888;
    /**
     * Blank final. The static block gives it 2131230889, between btn_fill_black (2131230888) and
     * btn_fill_orange (2131230890), so the ascending order holds even for fields assigned at class
     * initialization.
     */
    public static final int btn_fill_gray;
    public static final int btn_fill_orange = 2131230890;
    public static final int btn_fill_primary = 2131230891;
    /**
     * This field and the next two are set in the static block to 2131230892, 2131230893 and
     * 2131230894. After them the values skip to btn_left_arrow at 2131230903.
     */
    public static final int btn_fill_red;
    public static final int btn_fill_white;
    public static final int btn_fill_white_a5;
    public static final int btn_left_arrow = 2131230903;
    public static final int btn_main_case = 2131230907;
    /**
     * Assigned 2131230908 in the static block, between btn_main_case (2131230907) and btn_pause
     * (2131230909).
     */
    public static final int btn_min;
    public static final int btn_pause = 2131230909;
    public static final int btn_play = 2131230910;
    public static final int btn_right_arrow = 2131230911;
    public static final int btn_set = 2131230914;
    public static final int btn_tick_off = 2131230915;
    public static final int btn_tick_on = 2131230916;
    public static final int btn_white_border = 2131230917;
    public static final int cart_offer_btn_bg = 2131230918;
    public static final int cart_offer_dialog_bg = 2131230919;
    /**
     * Assigned 2131230921 in the static block. The values skip 2131230920 after
     * cart_offer_dialog_bg (2131230919).
     */
    public static final int cart_status_0_bg;
    public static final int coupon_blue_bu_bg = 2131230925;
    /**
     * The same name exists in MiscResourceIds with the constant 2131558406, while this one is
     * 2131230927, set at initialization. The two are different ids, so a caller must name the
     * right class.
     */
    public static final int coupon_voucher_bg;
    public static final int coupon_voucher_blue_bg;
    public static final int coupon_yellow_bu_bg = 2131230929;
    /**
     * This run of twenty fields is contiguous, from 2131230974 to exo_icon_stop at 2131230993. The
     * next field, exo_notification_fastforward, starts at 2131230995, so 2131230994 is skipped.
     */
    public static final int exo_controls_fastforward = 2131230974;
    public static final int exo_controls_fullscreen_enter = 2131230975;
    public static final int exo_controls_fullscreen_exit = 2131230976;
    public static final int exo_controls_next = 2131230977;
    public static final int exo_controls_pause = 2131230978;
    public static final int exo_controls_play = 2131230979;
    public static final int exo_controls_previous = 2131230980;
    public static final int exo_controls_repeat_all = 2131230981;
    public static final int exo_controls_repeat_off = 2131230982;
    public static final int exo_controls_repeat_one = 2131230983;
    public static final int exo_controls_rewind = 2131230984;
    public static final int exo_controls_shuffle = 2131230985;
    public static final int exo_edit_mode_logo = 2131230986;
    public static final int exo_icon_fastforward = 2131230987;
    public static final int exo_icon_next = 2131230988;
    public static final int exo_icon_pause = 2131230989;
    public static final int exo_icon_play = 2131230990;
    public static final int exo_icon_previous = 2131230991;
    public static final int exo_icon_rewind = 2131230992;
    public static final int exo_icon_stop = 2131230993;
    /**
     * These eight fields run contiguously from 2131230995 to 2131231002. gif_update, set in the
     * static block, follows at 2131231003.
     */
    public static final int exo_notification_fastforward = 2131230995;
    public static final int exo_notification_next = 2131230996;
    public static final int exo_notification_pause = 2131230997;
    public static final int exo_notification_play = 2131230998;
    public static final int exo_notification_previous = 2131230999;
    public static final int exo_notification_rewind = 2131231000;
    public static final int exo_notification_small_icon = 2131231001;
    public static final int exo_notification_stop = 2131231002;
    public static final int gif_update;
    /**
     * The ic_ values start at 2131231011 and ascend with occasional skips, for example 2131231016
     * between ic_back and ic_cart. Eight of this group are blank finals filled in by the static
     * block.
     */
    public static final int ic_account = 2131231011;
    public static final int ic_add = 2131231012;
    public static final int ic_addr = 2131231013;
    public static final int ic_address = 2131231014;
    public static final int ic_back = 2131231015;
    public static final int ic_cart = 2131231017;
    public static final int ic_class = 2131231018;
    public static final int ic_classify = 2131231019;
    public static final int ic_close = 2131231020;
    public static final int ic_code = 2131231021;
    public static final int ic_company = 2131231022;
    public static final int ic_coupon = 2131231023;
    public static final int ic_default = 2131231026;
    public static final int ic_default_selected = 2131231027;
    /**
     * Assigned 2131231028 in the static block, after ic_default_selected (2131231027) and before
     * ic_delete (2131231029).
     */
    public static final int ic_default_store;
    public static final int ic_delete = 2131231029;
    public static final int ic_detail_vr = 2131231031;
    public static final int ic_down = 2131231032;
    public static final int ic_drop_down = 2131231033;
    /**
     * Assigned 2131231034 in the static block. It sits between ic_drop_down (2131231033) and
     * ic_empty_coupon (2131231035); ic_empty_stor then takes 2131231036.
     */
    public static final int ic_empty_cart;
    public static final int ic_empty_coupon = 2131231035;
    public static final int ic_empty_stor;
    public static final int ic_logo = 2131231037;
    public static final int ic_mall = 2131231038;
    public static final int ic_mark = 2131231039;
    /**
     * Assigned 2131231040 in the static block, between ic_mark (2131231039) and ic_network
     * (2131231041).
     */
    public static final int ic_max;
    public static final int ic_network = 2131231041;
    public static final int ic_next_pic = 2131231042;
    /**
     * This field and ic_no_order are consecutive static-block values, 2131231043 and 2131231044,
     * just before ic_no_pro at 2131231045.
     */
    public static final int ic_no_addr;
    public static final int ic_no_order;
    public static final int ic_no_pro = 2131231045;
    public static final int ic_normal = 2131231046;
    public static final int ic_not_video = 2131231047;
    public static final int ic_order = 2131231048;
    public static final int ic_password = 2131231049;
    public static final int ic_person = 2131231050;
    public static final int ic_placeholder = 2131231051;
    public static final int ic_previous_pic = 2131231052;
    public static final int ic_price_down = 2131231053;
    public static final int ic_price_down_selected = 2131231054;
    public static final int ic_price_up = 2131231055;
    public static final int ic_price_up_selected = 2131231056;
    public static final int ic_reduce = 2131231057;
    public static final int ic_screensaver = 2131231061;
    public static final int ic_search = 2131231062;
    public static final int ic_search_more = 2131231063;
    public static final int ic_select = 2131231064;
    public static final int ic_setup = 2131231066;
    public static final int ic_shopping = 2131231067;
    public static final int ic_shopping_cart = 2131231068;
    public static final int ic_signout = 2131231069;
    public static final int ic_store = 2131231070;
    public static final int ic_switch = 2131231071;
    public static final int ic_system = 2131231072;
    public static final int ic_update = 2131231073;
    public static final int ic_voice = 2131231074;
    public static final int ic_vr = 2131231075;
    /**
     * Values jump from ic_vr (2131231075) to 2131231085 here, then to 2131231104 for img_tx_nor.
     */
    public static final int icon_gcoding = 2131231085;
    public static final int img_tx_nor = 2131231104;
    public static final int item_case_bg = 2131231109;
    public static final int item_decoration_bg = 2131231110;
    /**
     * Assigned 2131231111 in the static block, between item_decoration_bg (2131231110) and
     * item_select_blue_bg (2131231112).
     */
    public static final int item_normal;
    public static final int item_select_blue_bg = 2131231112;
    public static final int item_select_yellow_bg;
    /**
     * This run of fifty fields is contiguous, from 2131231114 to lb_text_dot_two_small at
     * 2131231163, each one more than the line above.
     */
    public static final int lb_action_bg = 2131231114;
    public static final int lb_action_bg_focused = 2131231115;
    public static final int lb_background = 2131231116;
    public static final int lb_card_foreground = 2131231117;
    public static final int lb_card_shadow_focused = 2131231118;
    public static final int lb_card_shadow_normal = 2131231119;
    public static final int lb_control_button_primary = 2131231120;
    public static final int lb_control_button_secondary = 2131231121;
    public static final int lb_headers_right_fading = 2131231122;
    public static final int lb_ic_actions_right_arrow = 2131231123;
    public static final int lb_ic_cc = 2131231124;
    public static final int lb_ic_fast_forward = 2131231125;
    public static final int lb_ic_fast_rewind = 2131231126;
    public static final int lb_ic_guidedactions_item_chevron = 2131231127;
    public static final int lb_ic_hq = 2131231128;
    public static final int lb_ic_in_app_search = 2131231129;
    public static final int lb_ic_loop = 2131231130;
    public static final int lb_ic_loop_one = 2131231131;
    public static final int lb_ic_more = 2131231132;
    public static final int lb_ic_nav_arrow = 2131231133;
    public static final int lb_ic_pause = 2131231134;
    public static final int lb_ic_pip = 2131231135;
    public static final int lb_ic_play = 2131231136;
    public static final int lb_ic_play_fit = 2131231137;
    public static final int lb_ic_playback_loop = 2131231138;
    public static final int lb_ic_replay = 2131231139;
    public static final int lb_ic_sad_cloud = 2131231140;
    public static final int lb_ic_search_mic = 2131231141;
    public static final int lb_ic_search_mic_out = 2131231142;
    public static final int lb_ic_shuffle = 2131231143;
    public static final int lb_ic_skip_next = 2131231144;
    public static final int lb_ic_skip_previous = 2131231145;
    public static final int lb_ic_stop = 2131231146;
    public static final int lb_ic_thumb_down = 2131231147;
    public static final int lb_ic_thumb_down_outline = 2131231148;
    public static final int lb_ic_thumb_up = 2131231149;
    public static final int lb_ic_thumb_up_outline = 2131231150;
    public static final int lb_in_app_search_bg = 2131231151;
    public static final int lb_in_app_search_shadow_focused = 2131231152;
    public static final int lb_in_app_search_shadow_normal = 2131231153;
    public static final int lb_onboarding_start_button_background = 2131231154;
    public static final int lb_playback_now_playing_bar = 2131231155;
    public static final int lb_playback_progress_bar = 2131231156;
    public static final int lb_search_orb = 2131231157;
    public static final int lb_selectable_item_rounded_rect = 2131231158;
    public static final int lb_speech_orb = 2131231159;
    public static final int lb_text_dot_one = 2131231160;
    public static final int lb_text_dot_one_small = 2131231161;
    public static final int lb_text_dot_two = 2131231162;
    public static final int lb_text_dot_two_small = 2131231163;
    public static final int loading = 2131231166;
    /**
     * The same name exists in MiscResourceIds, where it is 2131558411 and set at initialization.
     * Here it is the constant 2131231168, which the compiler copies into any class that reads it.
     */
    public static final int logo_start = 2131231168;
    /**
     * These twelve fields are contiguous, from 2131231173 to 2131231184.
     */
    public static final int notification_action_background = 2131231173;
    public static final int notification_bg = 2131231174;
    public static final int notification_bg_low = 2131231175;
    public static final int notification_bg_low_normal = 2131231176;
    public static final int notification_bg_low_pressed = 2131231177;
    public static final int notification_bg_normal = 2131231178;
    public static final int notification_bg_normal_pressed = 2131231179;
    public static final int notification_icon_background = 2131231180;
    public static final int notification_template_icon_bg = 2131231181;
    public static final int notification_template_icon_low_bg = 2131231182;
    public static final int notification_tile_bg = 2131231183;
    public static final int notify_panel_notification_icon_bg = 2131231184;
    public static final int pb_list = 2131231187;
    public static final int seek_bar_voice_bg = 2131231196;
    public static final int seek_bar_voice_circle = 2131231197;
    /**
     * These seven selector_ fields are contiguous, from 2131231200 to 2131231206.
     */
    public static final int selector_checkbox = 2131231200;
    public static final int selector_checkbox_custom = 2131231201;
    public static final int selector_order_default = 2131231202;
    public static final int selector_order_price_down = 2131231203;
    public static final int selector_order_price_up = 2131231204;
    public static final int selector_order_status = 2131231205;
    public static final int selector_order_text = 2131231206;
    /**
     * The last two fields hold the largest values in the table, 2131231220 and 2131231221.
     */
    public static final int tooltip_frame_dark = 2131231220;
    public static final int tooltip_frame_light = 2131231221;

    // Assigned at class init, so these are not compile-time constants
    static {
        // Each blank final above must be assigned exactly once here, or the class fails to
        // compile. Reading any of these fields from other code triggers this block on first use.
        // Reading a field with a constant initializer does not, because its value is copied into
        // the caller at compile time.
        bg_coupon_details_blue = 2131230814;
        bg_coupon_details_yellow = 2131230815;
        btn_fill_gray = 2131230889;
        btn_fill_red = 2131230892;
        btn_fill_white = 2131230893;
        btn_fill_white_a5 = 2131230894;
        btn_min = 2131230908;
        cart_status_0_bg = 2131230921;
        coupon_voucher_bg = 2131230927;
        coupon_voucher_blue_bg = 2131230928;
        gif_update = 2131231003;
        ic_default_store = 2131231028;
        ic_empty_cart = 2131231034;
        ic_empty_stor = 2131231036;
        ic_max = 2131231040;
        ic_no_addr = 2131231043;
        ic_no_order = 2131231044;
        item_normal = 2131231111;
        // This is the last assignment, 2131231113, right after item_select_blue_bg (2131231112).
        // Editing a value in this block needs no recompile of callers, unlike the inline
        // constants.
        item_select_yellow_bg = 2131231113;
    }
}
