/*
 * Maps 183 names to distinct int constants, with no methods or state. The values run without gaps
 * from 2131624736 to 2131624918, one per name in ASCII name order. As in R$mipmap, each field is a
 * compile-time constant that is copied into the classes that read it. This class's range does not
 * overlap the ranges of R$mipmap, R$raw or R$xml, so a value from one of these classes never
 * equals a value from another.
 */
package com.dl.niuniu.small;

public final class R$string {
    /**
     * The 27 abc_ entries occupy 2131624736 to 2131624762, following the position rule:
     * abc_toolbar_collapse_description, the 27th entry, is 2131624736 + 26.
     */
    public static final int abc_action_bar_home_description = 2131624736;
    public static final int abc_action_bar_up_description = 2131624737;
    public static final int abc_action_menu_overflow_description = 2131624738;
    public static final int abc_action_mode_done = 2131624739;
    public static final int abc_activity_chooser_view_see_all = 2131624740;
    public static final int abc_activitychooserview_choose_application = 2131624741;
    public static final int abc_capital_off = 2131624742;
    public static final int abc_capital_on = 2131624743;
    public static final int abc_menu_alt_shortcut_label = 2131624744;
    public static final int abc_menu_ctrl_shortcut_label = 2131624745;
    public static final int abc_menu_delete_shortcut_label = 2131624746;
    public static final int abc_menu_enter_shortcut_label = 2131624747;
    public static final int abc_menu_function_shortcut_label = 2131624748;
    public static final int abc_menu_meta_shortcut_label = 2131624749;
    public static final int abc_menu_shift_shortcut_label = 2131624750;
    public static final int abc_menu_space_shortcut_label = 2131624751;
    public static final int abc_menu_sym_shortcut_label = 2131624752;
    public static final int abc_prepend_shortcut_label = 2131624753;
    public static final int abc_search_hint = 2131624754;
    public static final int abc_searchview_description_clear = 2131624755;
    public static final int abc_searchview_description_query = 2131624756;
    public static final int abc_searchview_description_search = 2131624757;
    public static final int abc_searchview_description_submit = 2131624758;
    public static final int abc_searchview_description_voice = 2131624759;
    public static final int abc_shareactionprovider_share_with = 2131624760;
    public static final int abc_shareactionprovider_share_with_application = 2131624761;
    public static final int abc_toolbar_collapse_description = 2131624762;
    public static final int ad_recommend = 2131624763;
    public static final int app_main_name = 2131624764;
    public static final int app_name = 2131624765;
    /**
     * Sorts after app_name because '_' (0x5F) is below 'b' (0x62). Hence app_main_name, app_name
     * and this entry hold 2131624764, 2131624765 and 2131624766.
     */
    public static final int appbar_scrolling_view_behavior = 2131624766;
    public static final int banner_adapter_null_error = 2131624767;
    public static final int banner_adapter_use_error = 2131624768;
    public static final int bottom_sheet_behavior = 2131624769;
    public static final int brvah_app_name = 2131624770;
    public static final int brvah_load_end = 2131624771;
    public static final int brvah_load_failed = 2131624772;
    public static final int brvah_loading = 2131624773;
    public static final int character_counter_content_description = 2131624774;
    public static final int character_counter_pattern = 2131624775;
    public static final int default_filedownloader_notification_content = 2131624776;
    public static final int default_filedownloader_notification_title = 2131624777;
    public static final int dialog_title = 2131624778;
    public static final int fab_transformation_scrim_behavior = 2131624779;
    public static final int fab_transformation_sheet_behavior = 2131624780;
    public static final int fore_notification_desc = 2131624781;
    public static final int fore_notification_title = 2131624782;
    public static final int gravity_center = 2131624783;
    public static final int gravity_left = 2131624784;
    public static final int gravity_right = 2131624785;
    public static final int hide_bottom_view_on_scroll_behavior = 2131624786;
    public static final int indicator_color_error = 2131624787;
    public static final int indicator_null_error = 2131624788;
    public static final int install_permission_tip = 2131624789;
    /**
     * The 34 ksad_ entries form one unbroken run from 2131624790 to 2131624823, with no other
     * prefix between them. Within this class, the test value >= ksad_ad_default_username_normal &&
     * value <= ksad_watch_continue picks exactly these 34.
     */
    public static final int ksad_ad_default_username_normal = 2131624790;
    public static final int ksad_card_tips_interested = 2131624791;
    public static final int ksad_card_tips_pre = 2131624792;
    public static final int ksad_click_immediate = 2131624793;
    public static final int ksad_data_error_toast = 2131624794;
    public static final int ksad_deep_link_dialog_content = 2131624795;
    public static final int ksad_default_no_more_tip_or_toast_txt = 2131624796;
    public static final int ksad_download_kwai_waiting = 2131624797;
    public static final int ksad_half_page_loading_error_tip = 2131624798;
    public static final int ksad_install_tips = 2131624799;
    public static final int ksad_launch_tips = 2131624800;
    public static final int ksad_leave_persist = 2131624801;
    public static final int ksad_left_slide_to_next = 2131624802;
    public static final int ksad_live_end = 2131624803;
    public static final int ksad_network_error_toast = 2131624804;
    public static final int ksad_no_title_common_dialog_negativebtn_title = 2131624805;
    public static final int ksad_no_title_common_dialog_positivebtn_title = 2131624806;
    public static final int ksad_page_load_no_more_tip = 2131624807;
    public static final int ksad_page_loading_data_error_sub_title = 2131624808;
    public static final int ksad_page_loading_data_error_title = 2131624809;
    public static final int ksad_page_loading_error_retry = 2131624810;
    public static final int ksad_page_loading_network_error_sub_title = 2131624811;
    public static final int ksad_page_loading_network_error_title = 2131624812;
    public static final int ksad_request_install_content = 2131624813;
    public static final int ksad_request_install_nagative = 2131624814;
    public static final int ksad_request_install_positive = 2131624815;
    public static final int ksad_request_install_title = 2131624816;
    public static final int ksad_reward_playable_load_error_toast = 2131624817;
    public static final int ksad_reward_success_tip = 2131624818;
    public static final int ksad_right_slide_to_return = 2131624819;
    public static final int ksad_see_detail = 2131624820;
    public static final int ksad_skip_text = 2131624821;
    public static final int ksad_splash_preload_tips_text = 2131624822;
    public static final int ksad_watch_continue = 2131624823;
    public static final int live_in_loading = 2131624824;
    public static final int live_in_loading_failed = 2131624825;
    public static final int mtrl_chip_close_icon_content_description = 2131624826;
    public static final int nav_add_zone = 2131624827;
    /**
     * no and yes lie 89 apart, at 2131624828 and 2131624917, since each sits where its name sorts.
     * Both are constant expressions with different values, so they can serve as case labels in the
     * same switch without a duplicate-label error.
     */
    public static final int no = 2131624828;
    public static final int password_toggle_content_description = 2131624829;
    public static final int path_password_eye = 2131624830;
    public static final int path_password_eye_mask_strike_through = 2131624831;
    public static final int path_password_eye_mask_visible = 2131624832;
    public static final int path_password_strike_through = 2131624833;
    public static final int search_menu_title = 2131624834;
    public static final int shortcut_permission_tip = 2131624835;
    /**
     * The nine srl_ entries span 2131624836 to 2131624844. srl_component_falsify and
     * srl_content_empty come first because "co" sorts before "fo", and the seven footer entries
     * follow.
     */
    public static final int srl_component_falsify = 2131624836;
    public static final int srl_content_empty = 2131624837;
    public static final int srl_footer_failed = 2131624838;
    public static final int srl_footer_finish = 2131624839;
    public static final int srl_footer_loading = 2131624840;
    public static final int srl_footer_nothing = 2131624841;
    public static final int srl_footer_pulling = 2131624842;
    public static final int srl_footer_refreshing = 2131624843;
    public static final int srl_footer_release = 2131624844;
    public static final int status_bar_notification_info_overflow = 2131624845;
    /**
     * The 49 tt_appdownloader_ entries run from 2131624846 to 2131624894. Within them, '_' sorts
     * before letters, so ..._complete_with_install (2131624862) comes before
     * ..._complete_without_install (2131624863).
     */
    public static final int tt_appdownloader_button_cancel_download = 2131624846;
    public static final int tt_appdownloader_button_queue_for_wifi = 2131624847;
    public static final int tt_appdownloader_button_start_now = 2131624848;
    public static final int tt_appdownloader_download_percent = 2131624849;
    public static final int tt_appdownloader_download_remaining = 2131624850;
    public static final int tt_appdownloader_download_unknown_title = 2131624851;
    public static final int tt_appdownloader_duration_hours = 2131624852;
    public static final int tt_appdownloader_duration_minutes = 2131624853;
    public static final int tt_appdownloader_duration_seconds = 2131624854;
    public static final int tt_appdownloader_jump_unknown_source = 2131624855;
    public static final int tt_appdownloader_label_cancel = 2131624856;
    public static final int tt_appdownloader_label_cancel_directly = 2131624857;
    public static final int tt_appdownloader_label_ok = 2131624858;
    public static final int tt_appdownloader_label_reserve_wifi = 2131624859;
    public static final int tt_appdownloader_notification_download = 2131624860;
    public static final int tt_appdownloader_notification_download_complete_open = 2131624861;
    public static final int tt_appdownloader_notification_download_complete_with_install = 2131624862;
    public static final int tt_appdownloader_notification_download_complete_without_install = 2131624863;
    public static final int tt_appdownloader_notification_download_continue = 2131624864;
    public static final int tt_appdownloader_notification_download_delete = 2131624865;
    public static final int tt_appdownloader_notification_download_failed = 2131624866;
    public static final int tt_appdownloader_notification_download_install = 2131624867;
    public static final int tt_appdownloader_notification_download_open = 2131624868;
    public static final int tt_appdownloader_notification_download_pause = 2131624869;
    public static final int tt_appdownloader_notification_download_restart = 2131624870;
    public static final int tt_appdownloader_notification_download_resume = 2131624871;
    public static final int tt_appdownloader_notification_download_space_failed = 2131624872;
    public static final int tt_appdownloader_notification_download_waiting_net = 2131624873;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 2131624874;
    public static final int tt_appdownloader_notification_downloading = 2131624875;
    public static final int tt_appdownloader_notification_install_finished_open = 2131624876;
    public static final int tt_appdownloader_notification_insufficient_space_error = 2131624877;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 2131624878;
    public static final int tt_appdownloader_notification_no_internet_error = 2131624879;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131624880;
    public static final int tt_appdownloader_notification_paused_in_background = 2131624881;
    public static final int tt_appdownloader_notification_pausing = 2131624882;
    public static final int tt_appdownloader_notification_prepare = 2131624883;
    public static final int tt_appdownloader_notification_request_btn_no = 2131624884;
    public static final int tt_appdownloader_notification_request_btn_yes = 2131624885;
    public static final int tt_appdownloader_notification_request_message = 2131624886;
    public static final int tt_appdownloader_notification_request_title = 2131624887;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131624888;
    public static final int tt_appdownloader_resume_in_wifi = 2131624889;
    public static final int tt_appdownloader_tip = 2131624890;
    public static final int tt_appdownloader_wifi_recommended_body = 2131624891;
    public static final int tt_appdownloader_wifi_recommended_title = 2131624892;
    public static final int tt_appdownloader_wifi_required_body = 2131624893;
    public static final int tt_appdownloader_wifi_required_title = 2131624894;
    public static final int vip_change_day_price_desc = 2131624895;
    public static final int voice_privacy_tips = 2131624896;
    public static final int voice_red_package_coupons_price = 2131624897;
    public static final int voice_red_package_coupons_send_desc = 2131624898;
    public static final int voice_vip_bottom_coupons_desc = 2131624899;
    public static final int voice_vip_common_update_super_tips = 2131624900;
    public static final int voice_webview_network_retry_btn_text = 2131624901;
    public static final int voice_webview_network_text = 2131624902;
    public static final int voice_webview_no_network_tips = 2131624903;
    /**
     * widger_ sorts before widget_ because 'r' is below 't', so these two steps take 2131624904
     * and 2131624905, ahead of the widget_desc run.
     */
    public static final int widger_default_step1 = 2131624904;
    public static final int widger_default_step2 = 2131624905;
    /**
     * The six widget_desc suffixes sort as 11, 22, 24, 33, 42, 44, so their values rise from
     * 2131624906 to 2131624911 in that order; widget_desc_24, the third, is 2131624908.
     */
    public static final int widget_desc_11 = 2131624906;
    public static final int widget_desc_22 = 2131624907;
    public static final int widget_desc_24 = 2131624908;
    public static final int widget_desc_33 = 2131624909;
    public static final int widget_desc_42 = 2131624910;
    public static final int widget_desc_44 = 2131624911;
    public static final int x_recycler_click_load_more = 2131624912;
    public static final int x_recycler_data_empty = 2131624913;
    public static final int x_recycler_load_error = 2131624914;
    public static final int x_recycler_load_more_message = 2131624915;
    public static final int x_recycler_more_not = 2131624916;
    public static final int yes = 2131624917;
    /**
     * Highest value here, 2131624918, which is below R$xml's lowest value, 2131820544. One switch
     * can therefore use R$string.zhonghao_desc and R$xml.file_paths as case labels together.
     */
    public static final int zhonghao_desc = 2131624918;
}
