/*
 * Holds int resource identifiers, one public static final field per named entry. The fields fall
 * into blocks by name prefix, such as abc_, exo_ and lb_, with unprefixed entries placed between
 * them in alphabetical order. There are no methods and no instance state, so callers only read
 * fields such as AppResources.app_name. Across the whole list the values rise in the same order as
 * the names sort alphabetically. They mostly step by one, with a few gaps where no field in this
 * class holds the skipped values.
 */
package app.resources;

/**
 * 引用 app resources的文件夹资源
 */
public final class AppResources {
    /**
     * Each field is a compile-time constant, so Java copies its number into every class that reads
     * it when that class is compiled. Changing a value here does not reach already compiled
     * callers until they are rebuilt. Because they are constants, these fields can also be used as
     * case labels in a switch statement.
     */
    public static final int abc_action_bar_home_description = 2131689472;
    public static final int abc_action_bar_up_description = 2131689473;
    public static final int abc_action_menu_overflow_description = 2131689474;
    public static final int abc_action_mode_done = 2131689475;
    public static final int abc_activity_chooser_view_see_all = 2131689476;
    public static final int abc_activitychooserview_choose_application = 2131689477;
    /**
     * Paired names sit on adjacent values in sorted order, so abc_capital_off is 2131689478 and
     * abc_capital_on is 2131689479.
     */
    public static final int abc_capital_off = 2131689478;
    public static final int abc_capital_on = 2131689479;
    /**
     * The abc_font_family_ entries form one unbroken block of twelve values, from 2131689480 for
     * body_1 to 2131689491 for title.
     */
    public static final int abc_font_family_body_1_material = 2131689480;
    public static final int abc_font_family_body_2_material = 2131689481;
    public static final int abc_font_family_button_material = 2131689482;
    public static final int abc_font_family_caption_material = 2131689483;
    public static final int abc_font_family_display_1_material = 2131689484;
    public static final int abc_font_family_display_2_material = 2131689485;
    public static final int abc_font_family_display_3_material = 2131689486;
    public static final int abc_font_family_display_4_material = 2131689487;
    public static final int abc_font_family_headline_material = 2131689488;
    public static final int abc_font_family_menu_material = 2131689489;
    public static final int abc_font_family_subhead_material = 2131689490;
    public static final int abc_font_family_title_material = 2131689491;
    /**
     * The nine menu shortcut labels run from 2131689492 to 2131689500 without a gap, and
     * abc_prepend_shortcut_label follows at 2131689501.
     */
    public static final int abc_menu_alt_shortcut_label = 2131689492;
    public static final int abc_menu_ctrl_shortcut_label = 2131689493;
    public static final int abc_menu_delete_shortcut_label = 2131689494;
    public static final int abc_menu_enter_shortcut_label = 2131689495;
    public static final int abc_menu_function_shortcut_label = 2131689496;
    public static final int abc_menu_meta_shortcut_label = 2131689497;
    public static final int abc_menu_shift_shortcut_label = 2131689498;
    public static final int abc_menu_space_shortcut_label = 2131689499;
    public static final int abc_menu_sym_shortcut_label = 2131689500;
    public static final int abc_prepend_shortcut_label = 2131689501;
    public static final int abc_search_hint = 2131689502;
    public static final int abc_searchview_description_clear = 2131689503;
    public static final int abc_searchview_description_query = 2131689504;
    public static final int abc_searchview_description_search = 2131689505;
    public static final int abc_searchview_description_submit = 2131689506;
    public static final int abc_searchview_description_voice = 2131689507;
    public static final int abc_shareactionprovider_share_with = 2131689508;
    public static final int abc_shareactionprovider_share_with_application = 2131689509;
    public static final int abc_toolbar_collapse_description = 2131689510;
    /**
     * The abc_ block ends with abc_toolbar_collapse_description at 2131689510, and app_name here
     * is 2131689513, so 2131689511 and 2131689512 belong to no field in this class. From here
     * unprefixed names are mixed between the prefixed blocks purely by alphabetical order.
     */
    public static final int app_name = 2131689513;
    public static final int browse_title = 2131689514;
    public static final int btn_retry = 2131689515;
    public static final int buy_1 = 2131689516;
    public static final int buy_2 = 2131689517;
    public static final int buy_tip = 2131689518;
    /**
     * buy_tip is 2131689518 and this entry is 2131689520, skipping one value. Each _us variant
     * sits directly after its base name, for example company_frofile at 2131689520 and
     * company_frofile_us at 2131689521.
     */
    public static final int company_frofile = 2131689520;
    public static final int company_frofile_us = 2131689521;
    public static final int decoration_case = 2131689522;
    public static final int decoration_case_us = 2131689523;
    /**
     * dismiss_error jumps from decoration_case_us at 2131689523 to 2131689529, leaving the five
     * values 2131689524 to 2131689528 unused here.
     */
    public static final int dismiss_error = 2131689529;
    public static final int empty_decoration_case = 2131689531;
    public static final int error_fragment = 2131689532;
    public static final int error_fragment_message = 2131689533;
    /**
     * The exo_ block starts at 2131689534, directly after error_fragment_message at 2131689533.
     * The control descriptions end at 2131689545 for stop, and the download entries resume at
     * 2131689547, skipping 2131689546.
     */
    public static final int exo_controls_fastforward_description = 2131689534;
    public static final int exo_controls_fullscreen_description = 2131689535;
    public static final int exo_controls_next_description = 2131689536;
    public static final int exo_controls_pause_description = 2131689537;
    public static final int exo_controls_play_description = 2131689538;
    public static final int exo_controls_previous_description = 2131689539;
    public static final int exo_controls_repeat_all_description = 2131689540;
    public static final int exo_controls_repeat_off_description = 2131689541;
    public static final int exo_controls_repeat_one_description = 2131689542;
    public static final int exo_controls_rewind_description = 2131689543;
    public static final int exo_controls_shuffle_description = 2131689544;
    public static final int exo_controls_stop_description = 2131689545;
    public static final int exo_download_completed = 2131689547;
    public static final int exo_download_description = 2131689548;
    public static final int exo_download_downloading = 2131689549;
    public static final int exo_download_failed = 2131689550;
    public static final int exo_download_notification_channel_name = 2131689551;
    public static final int exo_download_removing = 2131689552;
    public static final int exo_item_list = 2131689553;
    public static final int exo_track_bitrate = 2131689554;
    public static final int exo_track_mono = 2131689555;
    public static final int exo_track_resolution = 2131689556;
    /**
     * exo_track_resolution is 2131689556 and exo_track_selection_auto is 2131689561, so the four
     * values between them are not used in this class.
     */
    public static final int exo_track_selection_auto = 2131689561;
    public static final int exo_track_selection_none = 2131689562;
    public static final int exo_track_selection_title_audio = 2131689563;
    public static final int exo_track_selection_title_text = 2131689564;
    public static final int exo_track_selection_title_video = 2131689565;
    public static final int exo_track_stereo = 2131689566;
    public static final int exo_track_surround = 2131689567;
    public static final int exo_track_surround_5_point_1 = 2131689568;
    public static final int exo_track_surround_7_point_1 = 2131689569;
    public static final int exo_track_unknown = 2131689570;
    public static final int grid_view = 2131689571;
    public static final int home_area = 2131689572;
    public static final int house_setyle = 2131689573;
    public static final int house_type = 2131689574;
    /**
     * The lb_ block is unbroken, with thirty-eight names running from 2131689575 to 2131689612.
     */
    public static final int lb_control_display_fast_forward_multiplier = 2131689575;
    public static final int lb_control_display_rewind_multiplier = 2131689576;
    public static final int lb_guidedaction_continue_title = 2131689577;
    public static final int lb_guidedaction_finish_title = 2131689578;
    public static final int lb_media_player_error = 2131689579;
    public static final int lb_navigation_menu_contentDescription = 2131689580;
    public static final int lb_onboarding_accessibility_next = 2131689581;
    public static final int lb_onboarding_get_started = 2131689582;
    /**
     * The _disable and _enable pairs are adjacent, with _disable first because it sorts first.
     */
    public static final int lb_playback_controls_closed_captioning_disable = 2131689583;
    public static final int lb_playback_controls_closed_captioning_enable = 2131689584;
    public static final int lb_playback_controls_fast_forward = 2131689585;
    public static final int lb_playback_controls_fast_forward_multiplier = 2131689586;
    public static final int lb_playback_controls_hidden = 2131689587;
    public static final int lb_playback_controls_high_quality_disable = 2131689588;
    public static final int lb_playback_controls_high_quality_enable = 2131689589;
    public static final int lb_playback_controls_more_actions = 2131689590;
    public static final int lb_playback_controls_pause = 2131689591;
    public static final int lb_playback_controls_picture_in_picture = 2131689592;
    public static final int lb_playback_controls_play = 2131689593;
    public static final int lb_playback_controls_repeat_all = 2131689594;
    public static final int lb_playback_controls_repeat_none = 2131689595;
    public static final int lb_playback_controls_repeat_one = 2131689596;
    public static final int lb_playback_controls_rewind = 2131689597;
    public static final int lb_playback_controls_rewind_multiplier = 2131689598;
    public static final int lb_playback_controls_shown = 2131689599;
    public static final int lb_playback_controls_shuffle_disable = 2131689600;
    public static final int lb_playback_controls_shuffle_enable = 2131689601;
    public static final int lb_playback_controls_skip_next = 2131689602;
    public static final int lb_playback_controls_skip_previous = 2131689603;
    public static final int lb_playback_controls_thumb_down = 2131689604;
    public static final int lb_playback_controls_thumb_down_outline = 2131689605;
    public static final int lb_playback_controls_thumb_up = 2131689606;
    public static final int lb_playback_controls_thumb_up_outline = 2131689607;
    public static final int lb_playback_time_separator = 2131689608;
    public static final int lb_search_bar_hint = 2131689609;
    public static final int lb_search_bar_hint_speech = 2131689610;
    public static final int lb_search_bar_hint_with_title = 2131689611;
    public static final int lb_search_bar_hint_with_title_speech = 2131689612;
    public static final int load_complete = 2131689613;
    /**
     * load_more is 2131689616, two steps past load_complete at 2131689613. movie at 2131689618 and
     * network_busyness at 2131689620 each skip one more value.
     */
    public static final int load_more = 2131689616;
    public static final int movie = 2131689618;
    public static final int network_busyness = 2131689620;
    public static final int network_connect_time_out = 2131689621;
    public static final int network_exception = 2131689622;
    public static final int network_gson_exception = 2131689623;
    public static final int not_data = 2131689624;
    public static final int orb_search_action = 2131689625;
    public static final int other_process = 2131689626;
    public static final int personal_settings = 2131689627;
    public static final int please_choice_apartment = 2131689628;
    public static final int please_choice_way = 2131689629;
    public static final int please_writ_area = 2131689630;
    public static final int please_write_phone = 2131689631;
    public static final int related_movies = 2131689632;
    public static final int rent_1 = 2131689633;
    public static final int rent_2 = 2131689634;
    public static final int search = 2131689635;
    public static final int search_menu_title = 2131689636;
    public static final int status_bar_notification_info_overflow = 2131689637;
    public static final int to_decorate_house = 2131689638;
    public static final int tv_to_decorate = 2131689639;
    public static final int tv_to_decorate_us = 2131689640;
    /**
     * tv_to_decorate_us is 2131689640 and this entry is 2131689642, skipping 2131689641;
     * watch_trailer_2 at 2131689643 is the largest value here. A value missing from this list
     * should not be taken as free for a new constant, because nothing in this class shows why it
     * was skipped.
     */
    public static final int watch_trailer_1 = 2131689642;
    public static final int watch_trailer_2 = 2131689643;

}
