/*
 * Holds a flat table of named int constants that the rest of the program reads by name, with no
 * methods and no state that ever changes. Every field is public static final int with a literal
 * value, so each one is a compile-time constant. The compiler copies that value into any class
 * that reads it, and a caller built against an older value keeps the old number until it is
 * recompiled too. Values rise from the first field to the last and no two are equal, so any subset
 * can serve as distinct case labels in one switch.
 */
package com.dl.niuniu.small;

/**
 * Declared final, so no subclass can add or shadow entries. No constructor is written, so Java
 * supplies a public no-argument one, though nothing needs an instance because every member is
 * static. The class declares 1594 fields whose values span 2131230721 to 2131232361, a range of
 * 1641 numbers. That leaves 47 numbers in the range that no field here holds.
 */
public final class R$id {
  /**
   * Smallest value in the table. An array indexed by a value minus 2131230721 would need 1641
   * slots to reach yesId, and 47 of those slots would match no field.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131230721;
  
  public static final int BaseQuickAdapter_dragging_support = 2131230722;
  
  public static final int BaseQuickAdapter_swiping_support = 2131230723;
  
  /**
   * The next field, FixedBehind, is 2131230727 rather than 2131230725. No field here holds
   * 2131230725 or 2131230726, so stepping by one from this value does not reach the next declared
   * constant.
   */
  public static final int BaseQuickAdapter_viewholder_support = 2131230724;
  
  public static final int FixedBehind = 2131230727;
  
  public static final int FixedFront = 2131230728;
  
  /**
   * FixedFront is 2131230728 and this field is 2131230730, so 2131230729 belongs to no field. The
   * same single-number holes sit between NO_DEBUG and SHOW_ALL (2131230732) and between
   * SHOW_PROGRESS and Scale (2131230736).
   */
  public static final int MatchLayout = 2131230730;
  
  public static final int NO_DEBUG = 2131230731;
  
  public static final int SHOW_ALL = 2131230733;
  
  public static final int SHOW_PATH = 2131230734;
  
  public static final int SHOW_PROGRESS = 2131230735;
  
  public static final int Scale = 2131230737;
  
  public static final int Translate = 2131230738;
  
  /**
   * The constants with upper-case first letters come before this one, and the values keep rising
   * across that change. So 2131230738 for Translate is followed directly by 2131230739 here.
   */
  public static final int accelerate = 2131230739;
  
  /**
   * This value, 2131230740, sits directly below the 32 accessibility_custom_action_ fields. Code
   * that takes the lowest custom action value from this one must add 1 (2131230740 + 1 =
   * 2131230741).
   */
  public static final int accessibility_action_clickable_span = 2131230740;
  
  /**
   * Starts a block of 32 fields with consecutive values from 2131230741 to 2131230772, with no
   * holes. The suffixes are not in numeric order, though: they run 0, 1, 10 to 19, 2, 20 to 29, 3,
   * 30, 31, then 4 to 9. So this value plus k gives suffix k only for k = 0 and k = 1. For
   * example, 2131230741 + 2 = 2131230743, which is _10, not _2.
   */
  public static final int accessibility_custom_action_0 = 2131230741;
  
  public static final int accessibility_custom_action_1 = 2131230742;
  
  /**
   * Comes right after _1 because the suffix is ordered by its characters, not by its number. So _1
   * is 2131230742 and _10 is 2131230743.
   */
  public static final int accessibility_custom_action_10 = 2131230743;
  
  public static final int accessibility_custom_action_11 = 2131230744;
  
  public static final int accessibility_custom_action_12 = 2131230745;
  
  public static final int accessibility_custom_action_13 = 2131230746;
  
  public static final int accessibility_custom_action_14 = 2131230747;
  
  public static final int accessibility_custom_action_15 = 2131230748;
  
  public static final int accessibility_custom_action_16 = 2131230749;
  
  public static final int accessibility_custom_action_17 = 2131230750;
  
  public static final int accessibility_custom_action_18 = 2131230751;
  
  public static final int accessibility_custom_action_19 = 2131230752;
  
  /**
   * Equals _0 plus 12 (2131230741 + 12 = 2131230753), because the ten fields _10 through _19 sit
   * between _1 and this one.
   */
  public static final int accessibility_custom_action_2 = 2131230753;
  
  public static final int accessibility_custom_action_20 = 2131230754;
  
  public static final int accessibility_custom_action_21 = 2131230755;
  
  public static final int accessibility_custom_action_22 = 2131230756;
  
  public static final int accessibility_custom_action_23 = 2131230757;
  
  public static final int accessibility_custom_action_24 = 2131230758;
  
  public static final int accessibility_custom_action_25 = 2131230759;
  
  public static final int accessibility_custom_action_26 = 2131230760;
  
  public static final int accessibility_custom_action_27 = 2131230761;
  
  public static final int accessibility_custom_action_28 = 2131230762;
  
  public static final int accessibility_custom_action_29 = 2131230763;
  
  /**
   * _3 is 2131230764, which is _0 plus 23. It follows _29 and comes before _30 and _31.
   */
  public static final int accessibility_custom_action_3 = 2131230764;
  
  public static final int accessibility_custom_action_30 = 2131230765;
  
  public static final int accessibility_custom_action_31 = 2131230766;
  
  /**
   * From this field on, suffixes 4 through 9 take the last six values of the block, 2131230767 to
   * 2131230772. A lookup from suffix to value therefore needs a table or the names themselves, not
   * arithmetic on _0.
   */
  public static final int accessibility_custom_action_4 = 2131230767;
  
  public static final int accessibility_custom_action_5 = 2131230768;
  
  public static final int accessibility_custom_action_6 = 2131230769;
  
  public static final int accessibility_custom_action_7 = 2131230770;
  
  public static final int accessibility_custom_action_8 = 2131230771;
  
  /**
   * Last and highest of the 32-value block at 2131230772, even though its suffix 9 is smaller than
   * the 31 on _31 (2131230766).
   */
  public static final int accessibility_custom_action_9 = 2131230772;
  
  /**
   * Follows the custom action block directly at 2131230773, one past _9.
   */
  public static final int accordion = 2131230773;
  
  /**
   * Opens a run of ten act_about_us_ fields with consecutive values from 2131230774 to 2131230783.
   * Within the run, each value is the one above it plus one, in the order written.
   */
  public static final int act_about_us_app_privacy = 2131230774;
  
  public static final int act_about_us_app_version = 2131230775;
  
  public static final int act_about_us_contact = 2131230776;
  
  public static final int act_about_us_contact_content = 2131230777;
  
  public static final int act_about_us_email = 2131230778;
  
  public static final int act_about_us_launcher = 2131230779;
  
  public static final int act_about_us_name = 2131230780;
  
  public static final int act_about_us_title_bar = 2131230781;
  
  public static final int act_about_us_user_privacy = 2131230782;
  
  public static final int act_about_us_wx = 2131230783;
  
  /**
   * The two act_call_pre_ fields take 2131230784 and 2131230785, directly after the act_about_us_
   * run ends at 2131230783.
   */
  public static final int act_call_pre_arrow = 2131230784;
  
  public static final int act_call_pre_lottie_layer = 2131230785;
  
  public static final int act_complain_report_tfl = 2131230786;
  
  public static final int act_custom_theme_jiaocheng = 2131230787;
  
  /**
   * Begins 24 act_help_ fields with consecutive values, 2131230788 through 2131230811. The last
   * one, act_help_widget_use, is this value plus 23.
   */
  public static final int act_help_contact_custom_tv = 2131230788;
  
  public static final int act_help_custom_icon = 2131230789;
  
  public static final int act_help_keyboard_help = 2131230790;
  
  public static final int act_help_other_custom = 2131230791;
  
  public static final int act_help_other_custom_answer = 2131230792;
  
  public static final int act_help_other_custom_arrow = 2131230793;
  
  public static final int act_help_other_custom_title = 2131230794;
  
  public static final int act_help_other_help = 2131230795;
  
  public static final int act_help_other_not_found = 2131230796;
  
  public static final int act_help_other_not_found_answer = 2131230797;
  
  public static final int act_help_other_not_found_arrow = 2131230798;
  
  public static final int act_help_other_not_found_title = 2131230799;
  
  public static final int act_help_other_vip_pay = 2131230800;
  
  public static final int act_help_other_vip_pay_answer = 2131230801;
  
  public static final int act_help_other_vip_pay_arrow = 2131230802;
  
  public static final int act_help_other_vip_pay_title = 2131230803;
  
  public static final int act_help_tab_keyboard = 2131230804;
  
  public static final int act_help_tab_other = 2131230805;
  
  public static final int act_help_tab_root = 2131230806;
  
  public static final int act_help_theme_use = 2131230807;
  
  public static final int act_help_tips_tv1 = 2131230808;
  
  public static final int act_help_tis_root = 2131230809;
  
  public static final int act_help_title_bar = 2131230810;
  
  public static final int act_help_widget_use = 2131230811;
  
  /**
   * The six act_icon_custom_ fields run 2131230812 to 2131230817. They are followed at once by the
   * act_icon_detail_ fields at 2131230818.
   */
  public static final int act_icon_custom_icon_add_btn = 2131230812;
  
  public static final int act_icon_custom_icon_add_btn_root = 2131230813;
  
  public static final int act_icon_custom_icon_add_fail_tip = 2131230814;
  
  public static final int act_icon_custom_icon_rlv = 2131230815;
  
  public static final int act_icon_custom_install = 2131230816;
  
  public static final int act_icon_custom_tips1 = 2131230817;
  
  /**
   * Fifteen act_icon_detail_ fields follow in consecutive values from 2131230818 to 2131230832,
   * ending with act_icon_detail_use_btn_root.
   */
  public static final int act_icon_detail_ad_container = 2131230818;
  
  public static final int act_icon_detail_author = 2131230819;
  
  public static final int act_icon_detail_author_head = 2131230820;
  
  public static final int act_icon_detail_author_name = 2131230821;
  
  public static final int act_icon_detail_banquan_tv = 2131230822;
  
  public static final int act_icon_detail_content_root = 2131230823;
  
  public static final int act_icon_detail_icon_number = 2131230824;
  
  public static final int act_icon_detail_icon_rlv = 2131230825;
  
  public static final int act_icon_detail_pre_rlv = 2131230826;
  
  public static final int act_icon_detail_show_number_tv = 2131230827;
  
  public static final int act_icon_detail_title = 2131230828;
  
  public static final int act_icon_detail_title_bar = 2131230829;
  
  public static final int act_icon_detail_title_tv = 2131230830;
  
  public static final int act_icon_detail_use_btn = 2131230831;
  
  public static final int act_icon_detail_use_btn_root = 2131230832;
  
  /**
   * Twelve act_icon_set_ fields run from 2131230833 to 2131230844. act_icon_title_bar at
   * 2131230845 comes after them because "set" sorts before "title".
   */
  public static final int act_icon_set_bar = 2131230833;
  
  public static final int act_icon_set_bat_icon = 2131230834;
  
  public static final int act_icon_set_bat_icon_iv = 2131230835;
  
  public static final int act_icon_set_bat_icon_number = 2131230836;
  
  public static final int act_icon_set_bat_wall = 2131230837;
  
  public static final int act_icon_set_bat_wall_iv = 2131230838;
  
  public static final int act_icon_set_bat_wall_number = 2131230839;
  
  public static final int act_icon_set_icon_view = 2131230840;
  
  public static final int act_icon_set_number = 2131230841;
  
  public static final int act_icon_set_title_bar = 2131230842;
  
  public static final int act_icon_set_wall_paper_view = 2131230843;
  
  public static final int act_icon_set_wall_set_view = 2131230844;
  
  public static final int act_icon_title_bar = 2131230845;
  
  public static final int act_img_crop_view = 2131230846;
  
  public static final int act_img_crop_view_sure = 2131230847;
  
  public static final int act_main_pb = 2131230848;
  
  /**
   * The six act_select_local_ fields take 2131230849 through 2131230854. Because these are ordered
   * by name, act_select_local_et (2131230851) sits before act_select_local_title (2131230852).
   */
  public static final int act_select_local_app_all_rlv = 2131230849;
  
  public static final int act_select_local_app_result_rlv = 2131230850;
  
  public static final int act_select_local_et = 2131230851;
  
  public static final int act_select_local_title = 2131230852;
  
  public static final int act_select_local_top_arrow = 2131230853;
  
  public static final int act_select_local_top_arrow_view = 2131230854;
  
  public static final int act_setting_exit_login = 2131230855;
  
  public static final int act_setting_unregister_account = 2131230856;
  
  public static final int act_title_bar = 2131230857;
  
  public static final int act_unregister_btn = 2131230858;
  
  public static final int act_unregister_tip1 = 2131230859;
  
  public static final int act_unregister_tip2 = 2131230860;
  
  public static final int act_unregister_title_bar = 2131230861;
  
  public static final int act_user_theme_jiaocheng = 2131230862;
  
  public static final int act_user_widget_jiaocheng = 2131230863;
  
  /**
   * Twenty-two act_widget_detail_ fields with consecutive values from 2131230864 to 2131230885
   * begin here. act_widget_detail_vip_unlock_root is the last, at this value plus 21.
   */
  public static final int act_widget_detail_ad_root = 2131230864;
  
  public static final int act_widget_detail_ad_unlock = 2131230865;
  
  public static final int act_widget_detail_ad_unlock_root = 2131230866;
  
  public static final int act_widget_detail_bg_color_alpha = 2131230867;
  
  public static final int act_widget_detail_bg_color_clear = 2131230868;
  
  public static final int act_widget_detail_bg_color_photo = 2131230869;
  
  public static final int act_widget_detail_bg_color_rlv = 2131230870;
  
  public static final int act_widget_detail_bg_color_root = 2131230871;
  
  public static final int act_widget_detail_bg_title = 2131230872;
  
  public static final int act_widget_detail_container = 2131230873;
  
  public static final int act_widget_detail_jiaocheng = 2131230874;
  
  public static final int act_widget_detail_photo_clear = 2131230875;
  
  public static final int act_widget_detail_photo_select_iv = 2131230876;
  
  public static final int act_widget_detail_text_color_clear = 2131230877;
  
  public static final int act_widget_detail_text_color_rlv = 2131230878;
  
  public static final int act_widget_detail_text_color_root = 2131230879;
  
  public static final int act_widget_detail_text_color_title = 2131230880;
  
  public static final int act_widget_detail_text_et = 2131230881;
  
  public static final int act_widget_detail_text_title = 2131230882;
  
  public static final int act_widget_detail_use_btn = 2131230883;
  
  public static final int act_widget_detail_vip_unlock = 2131230884;
  
  public static final int act_widget_detail_vip_unlock_root = 2131230885;
  
  public static final int act_widget_timeset_time_btn = 2131230886;
  
  public static final int act_widget_timeset_time_tv = 2131230887;
  
  public static final int act_widget_timeset_title_et = 2131230888;
  
  /**
   * Comes before action_bar (2131230892) because its upper-case D is ordered before the underscore
   * in that name. So the three action* fields with capitals take 2131230889 to 2131230891 ahead of
   * the action_ group.
   */
  public static final int actionDown = 2131230889;
  
  public static final int actionDownUp = 2131230890;
  
  public static final int actionUp = 2131230891;
  
  /**
   * The action_ fields from here to action_text run without holes, 2131230892 through 2131230908.
   * actions follows at 2131230909.
   */
  public static final int action_bar = 2131230892;
  
  public static final int action_bar_activity_content = 2131230893;
  
  public static final int action_bar_container = 2131230894;
  
  public static final int action_bar_root = 2131230895;
  
  public static final int action_bar_spinner = 2131230896;
  
  public static final int action_bar_subtitle = 2131230897;
  
  public static final int action_bar_title = 2131230898;
  
  public static final int action_container = 2131230899;
  
  public static final int action_context_bar = 2131230900;
  
  public static final int action_divider = 2131230901;
  
  public static final int action_image = 2131230902;
  
  public static final int action_menu_divider = 2131230903;
  
  public static final int action_menu_presenter = 2131230904;
  
  public static final int action_mode_bar = 2131230905;
  
  public static final int action_mode_bar_stub = 2131230906;
  
  public static final int action_mode_close_button = 2131230907;
  
  public static final int action_text = 2131230908;
  
  public static final int actions = 2131230909;
  
  public static final int activity_chooser_view_content = 2131230910;
  
  public static final int ad_container = 2131230911;
  
  public static final int ad_icon_layout = 2131230912;
  
  public static final int ad_resource_layout = 2131230913;
  
  public static final int add = 2131230914;
  
  /**
   * The seven adx_native_ad_ fields run 2131230915 to 2131230921. The nad_native_ad_ fields
   * further down number six and have no _media entry, so their offsets from the first field differ
   * after _mark. For example, adx subtitle is its first value plus 5 (2131230920), but nad
   * subtitle is its first value plus 4 (2131231858).
   */
  public static final int adx_native_ad_call_to_action_text = 2131230915;
  
  public static final int adx_native_ad_choices_image = 2131230916;
  
  public static final int adx_native_ad_icon_image = 2131230917;
  
  public static final int adx_native_ad_mark_image = 2131230918;
  
  public static final int adx_native_ad_media = 2131230919;
  
  public static final int adx_native_ad_subtitle_text = 2131230920;
  
  public static final int adx_native_ad_title_text = 2131230921;
  
  public static final int alertTitle = 2131230922;
  
  public static final int aligned = 2131230923;
  
  /**
   * Jumps from aligned at 2131230923 to 2131230925, so 2131230924 matches no field in this class.
   */
  public static final int allStates = 2131230925;
  
  public static final int always = 2131230926;
  
  public static final int animateToEnd = 2131230927;
  
  public static final int animateToStart = 2131230928;
  
  public static final int antiClockwise = 2131230929;
  
  public static final int anticipate = 2131230930;
  
  public static final int app_activity_feed_back_root = 2131230931;
  
  public static final int app_image_pre_view_iv = 2131230932;
  
  public static final int app_mime_tab_feed_back = 2131230933;
  
  public static final int app_mime_tab_help = 2131230934;
  
  public static final int app_mime_tab_tousu = 2131230935;
  
  public static final int applog_tag_ignore = 2131230936;
  
  public static final int applog_tag_view_exposure_observe_flag = 2131230937;
  
  public static final int applog_tag_view_id = 2131230938;
  
  public static final int applog_tag_view_name = 2131230939;
  
  public static final int asConfigured = 2131230940;
  
  public static final int async = 2131230941;
  
  public static final int auto = 2131230942;
  
  public static final int autoComplete = 2131230943;
  
  public static final int autoCompleteToEnd = 2131230944;
  
  public static final int autoCompleteToStart = 2131230945;
  
  public static final int automatic = 2131230946;
  
  /**
   * baseline is 2131230949, not 2131230948. beginning then skips 2131230950, so this stretch has
   * two single-number holes in three fields.
   */
  public static final int backId = 2131230947;
  
  public static final int baseline = 2131230949;
  
  public static final int beginning = 2131230951;
  
  public static final int bestChoice = 2131230952;
  
  public static final int blocking = 2131230953;
  
  public static final int bold = 2131230954;
  
  public static final int bottom = 2131230955;
  
  public static final int bounce = 2131230956;
  
  /**
   * Three numbers, 2131230957 to 2131230959, sit unheld between bounce (2131230956) and this field
   * at 2131230960.
   */
  public static final int buttonPanel = 2131230960;
  
  public static final int bvp_layout_indicator = 2131230961;
  
  /**
   * bvp_layout_indicator is 2131230961 and this is 2131230963, so 2131230962 belongs to no field.
   */
  public static final int callMeasure = 2131230963;
  
  public static final int calltoaction_layout = 2131230964;
  
  public static final int cancel_tv = 2131230965;
  
  public static final int carryVelocity = 2131230966;
  
  public static final int center = 2131230967;
  
  /**
   * center is 2131230967 and this is 2131230970, leaving 2131230968 and 2131230969 unheld. chain2
   * is 2131230971, and checkbox then skips 2131230972.
   */
  public static final int chain = 2131230970;
  
  public static final int chain2 = 2131230971;
  
  public static final int checkbox = 2131230973;
  
  public static final int checked = 2131230974;
  
  public static final int chronometer = 2131230975;
  
  public static final int circle = 2131230976;
  
  /**
   * circle is 2131230976 and this is 2131230979, so two numbers, 2131230977 and 2131230978, match
   * no field.
   */
  public static final int clockwise = 2131230979;
  
  public static final int closest = 2131230980;
  
  public static final int collapseActionView = 2131230981;
  
  public static final int confirm_tv = 2131230982;
  
  public static final int constraint = 2131230983;
  
  public static final int container = 2131230984;
  
  public static final int content = 2131230985;
  
  public static final int contentPanel = 2131230986;
  
  public static final int continuousVelocity = 2131230987;
  
  public static final int coordinator = 2131230988;
  
  public static final int cos = 2131230989;
  
  public static final int currentState = 2131230990;
  
  public static final int custom = 2131230991;
  
  public static final int customPanel = 2131230992;
  
  public static final int dash = 2131230993;
  
  public static final int dash_line = 2131230994;
  
  public static final int decelerate = 2131230995;
  
  public static final int decelerateAndComplete = 2131230996;
  
  public static final int decor_content_parent = 2131230997;
  
  public static final int default_activity_button = 2131230998;
  
  public static final int delete_tv = 2131230999;
  
  public static final int deltaRelative = 2131231000;
  
  /**
   * deltaRelative ends at 2131231000 and this field is 2131231002. No field holds 2131231001.
   */
  public static final int depth = 2131231002;
  
  public static final int design_bottom_sheet = 2131231003;
  
  public static final int design_menu_item_action_area = 2131231004;
  
  public static final int design_menu_item_action_area_stub = 2131231005;
  
  public static final int design_menu_item_text = 2131231006;
  
  public static final int design_navigation_view = 2131231007;
  
  public static final int dialog_button = 2131231008;
  
  /**
   * Seven dialog_common_ fields run consecutively from 2131231009 to 2131231015.
   * dialog_common_title_tv is last because "title" sorts after "right_btn_right".
   */
  public static final int dialog_common_close_iv = 2131231009;
  
  public static final int dialog_common_content_tv = 2131231010;
  
  public static final int dialog_common_left_btn = 2131231011;
  
  public static final int dialog_common_right_btn = 2131231012;
  
  public static final int dialog_common_right_btn_margin = 2131231013;
  
  public static final int dialog_common_right_btn_right = 2131231014;
  
  public static final int dialog_common_title_tv = 2131231015;
  
  public static final int dialog_set_static_wall_cancel = 2131231016;
  
  public static final int dialog_set_static_wall_launcher = 2131231017;
  
  public static final int dialog_set_static_wall_lock = 2131231018;
  
  public static final int dialog_set_static_wall_lock_launcher = 2131231019;
  
  public static final int dialog_shortcut_permission_not_tip = 2131231020;
  
  public static final int dialog_vip_guide_close = 2131231021;
  
  public static final int dialog_vip_guide_content = 2131231022;
  
  public static final int dialog_vip_guide_title = 2131231023;
  
  public static final int dialog_vip_guide_vip_btn = 2131231024;
  
  public static final int dialog_vip_guide_vip_btn2 = 2131231025;
  
  public static final int dialog_widget_set_tips_custom = 2131231026;
  
  public static final int dialog_widget_set_tips_jiaocheng = 2131231027;
  
  public static final int dialog_widget_set_tips_no_tip = 2131231028;
  
  /**
   * Two unheld numbers, 2131231029 and 2131231030, lie between dialog_widget_set_tips_no_tip
   * (2131231028) and this field at 2131231031.
   */
  public static final int disableHome = 2131231031;
  
  /**
   * The drag fields start at 2131231035 after a three-number hole, 2131231032 to 2131231034. The
   * eight drag fields then run without gaps to dragUp at 2131231042.
   */
  public static final int dragAnticlockwise = 2131231035;
  
  public static final int dragClockwise = 2131231036;
  
  public static final int dragDown = 2131231037;
  
  public static final int dragEnd = 2131231038;
  
  public static final int dragLeft = 2131231039;
  
  public static final int dragRight = 2131231040;
  
  public static final int dragStart = 2131231041;
  
  public static final int dragUp = 2131231042;
  
  public static final int easeIn = 2131231043;
  
  public static final int easeInOut = 2131231044;
  
  public static final int easeOut = 2131231045;
  
  public static final int east = 2131231046;
  
  public static final int edit_query = 2131231047;
  
  public static final int end = 2131231048;
  
  /**
   * end is 2131231048 and this field is 2131231052, so three numbers, 2131231049 to 2131231051,
   * are held by no field here.
   */
  public static final int expand_activities_button = 2131231052;
  
  public static final int expanded_menu = 2131231053;
  
  public static final int fill = 2131231054;
  
  /**
   * fill is 2131231054 and this field is 2131231057, leaving 2131231055 and 2131231056 unheld.
   */
  public static final int filled = 2131231057;
  
  public static final int fixed = 2131231058;
  
  public static final int flVideo = 2131231059;
  
  public static final int fl_ad_group = 2131231060;
  
  public static final int flip = 2131231061;
  
  public static final int forever = 2131231062;
  
  public static final int frag_home_custom_icon = 2131231063;
  
  public static final int frag_home_rv_video = 2131231064;
  
  public static final int frag_me_account = 2131231065;
  
  public static final int frag_me_ad_recommend_tb = 2131231066;
  
  public static final int frag_wall_page_root_dynamic = 2131231067;
  
  public static final int frag_wall_page_root_static = 2131231068;
  
  public static final int frost = 2131231069;
  
  public static final int ghost_view = 2131231070;
  
  public static final int glide_custom_view_target_tag = 2131231071;
  
  public static final int gone = 2131231072;
  
  /**
   * gone is 2131231072 and this is 2131231075, so 2131231073 and 2131231074 match no field.
   * hardware then skips 2131231076 and 2131231077.
   */
  public static final int group_divider = 2131231075;
  
  public static final int hardware = 2131231078;
  
  public static final int home = 2131231079;
  
  public static final int homeAsUp = 2131231080;
  
  public static final int home_frag_voice_list_tl = 2131231081;
  
  /**
   * The six home_frag_voice_list_ fields pair up: each _vp value is the matching _tl value plus 3.
   * For example, _tl_dynamic is 2131231082 and _vp_dynamic is 2131231085. This holds only while
   * the three tl fields stay adjacent in the ordering.
   */
  public static final int home_frag_voice_list_tl_dynamic = 2131231082;
  
  public static final int home_frag_voice_list_tl_static = 2131231083;
  
  public static final int home_frag_voice_list_vp = 2131231084;
  
  public static final int home_frag_voice_list_vp_dynamic = 2131231085;
  
  public static final int home_frag_voice_list_vp_static = 2131231086;
  
  public static final int honorRequest = 2131231087;
  
  public static final int horizontal = 2131231088;
  
  public static final int horizontal_only = 2131231089;
  
  public static final int icon = 2131231090;
  
  public static final int icon_group = 2131231091;
  
  public static final int ifRoom = 2131231092;
  
  public static final int ignore = 2131231093;
  
  public static final int ignoreRequest = 2131231094;
  
  public static final int image = 2131231095;
  
  public static final int immediateStop = 2131231096;
  
  public static final int immersion_fits_layout_overlap = 2131231097;
  
  public static final int immersion_navigation_bar_view = 2131231098;
  
  public static final int immersion_status_bar_view = 2131231099;
  
  public static final int included = 2131231100;
  
  public static final int info = 2131231101;
  
  public static final int invisible = 2131231102;
  
  public static final int italic = 2131231103;
  
  public static final int item_complain_report_tv = 2131231104;
  
  public static final int item_icon_custom_add_close_iv = 2131231105;
  
  public static final int item_icon_custom_add_list_new_iv = 2131231106;
  
  public static final int item_icon_custom_add_list_new_root = 2131231107;
  
  public static final int item_icon_custom_add_list_new_tv = 2131231108;
  
  public static final int item_icon_custom_add_list_pre_iv = 2131231109;
  
  public static final int item_icon_custom_add_list_pre_root = 2131231110;
  
  public static final int item_icon_custom_add_list_pre_tv = 2131231111;
  
  public static final int item_icon_custom_margin = 2131231112;
  
  public static final int item_icon_detail_list_iv = 2131231113;
  
  public static final int item_icon_detail_list_tv = 2131231114;
  
  public static final int item_icon_detail_pre_img_iv = 2131231115;
  
  public static final int item_icon_select_set_list_check = 2131231116;
  
  public static final int item_icon_select_set_list_iv = 2131231117;
  
  public static final int item_icon_select_set_list_root = 2131231118;
  
  public static final int item_icon_select_set_list_tv = 2131231119;
  
  public static final int item_list = 2131231120;
  
  public static final int item_list_type_free = 2131231121;
  
  public static final int item_main_list_root = 2131231122;
  
  public static final int item_main_search_hot_root = 2131231123;
  
  public static final int item_main_tab_list_author = 2131231124;
  
  public static final int item_main_tab_list_hot_head = 2131231125;
  
  public static final int item_main_tab_list_hot_number = 2131231126;
  
  public static final int item_main_tab_list_iv = 2131231127;
  
  public static final int item_main_tab_list_tv = 2131231128;
  
  public static final int item_main_video_download = 2131231129;
  
  public static final int item_main_video_tv = 2131231130;
  
  public static final int item_native_ad_container = 2131231131;
  
  public static final int item_price_pre_value = 2131231132;
  
  public static final int item_price_root = 2131231133;
  
  public static final int item_touch_helper_previous_elevation = 2131231134;
  
  public static final int item_widget_bear_voice_bg = 2131231135;
  
  public static final int item_widget_bear_voice_img = 2131231136;
  
  public static final int item_widget_bear_voice_pb = 2131231137;
  
  public static final int item_widget_bear_voice_pb_root = 2131231138;
  
  public static final int item_widget_bear_voice_root = 2131231139;
  
  public static final int item_widget_bg_color_root = 2131231140;
  
  public static final int item_widget_bg_color_select = 2131231141;
  
  public static final int item_widget_bg_gallery = 2131231142;
  
  public static final int item_widget_bg_gallery_img = 2131231143;
  
  public static final int item_widget_dianzibaji_anim2 = 2131231144;
  
  public static final int item_widget_feitianlingdong_battery = 2131231145;
  
  public static final int item_widget_feitianlingdong_lanya = 2131231146;
  
  public static final int item_widget_feitianlingdong_net = 2131231147;
  
  public static final int item_widget_feitianlingdong_time = 2131231148;
  
  public static final int item_widget_feitianlingdong_wifi = 2131231149;
  
  public static final int item_widget_list_dianzibaji_center = 2131231150;
  
  public static final int item_widget_list_dianzibaji_yingying = 2131231151;
  
  public static final int item_widget_list_root = 2131231152;
  
  public static final int item_widget_list_root_content = 2131231153;
  
  public static final int item_widget_list_zhanpai_desc = 2131231154;
  
  public static final int item_widget_list_zhanpai_title = 2131231155;
  
  public static final int item_widget_memorialday_time_title = 2131231156;
  
  public static final int item_widget_memorialday_time_value = 2131231157;
  
  public static final int item_widget_memorialday_time_value_desc = 2131231158;
  
  public static final int item_widget_note_pad_content = 2131231159;
  
  public static final int item_widget_note_pad_title = 2131231160;
  
  public static final int item_widget_pengzhangbattery_pb = 2131231161;
  
  public static final int item_widget_pengzhangbattery_tv = 2131231162;
  
  /**
   * The photowall fields pair the same way: each itemN is addN plus 3. For example, add1 is
   * 2131231163 and item1 is 2131231166.
   */
  public static final int item_widget_photowall_add1 = 2131231163;
  
  public static final int item_widget_photowall_add2 = 2131231164;
  
  public static final int item_widget_photowall_add3 = 2131231165;
  
  public static final int item_widget_photowall_item1 = 2131231166;
  
  public static final int item_widget_photowall_item2 = 2131231167;
  
  public static final int item_widget_photowall_item3 = 2131231168;
  
  public static final int item_widget_xboard_top = 2131231169;
  
  public static final int item_widget_yaoyaole_anim = 2131231170;
  
  public static final int item_widget_yaoyaole_anim2 = 2131231171;
  
  public static final int item_widget_yaoyaole_dizuo = 2131231172;
  
  public static final int item_widget_yaoyaole_head_iv = 2131231173;
  
  public static final int item_widget_yaoyaole_yinying = 2131231174;
  
  public static final int ivCover = 2131231175;
  
  public static final int iv_app_icon = 2131231176;
  
  public static final int iv_detail_back = 2131231177;
  
  public static final int iv_privacy_back = 2131231178;
  
  public static final int iv_top = 2131231179;
  
  public static final int jumpToEnd = 2131231180;
  
  public static final int jumpToStart = 2131231181;
  
  /**
   * Starts the largest uninterrupted run in the class. It has 600 ksad_ fields with values
   * 2131231182 through 2131231781, each one higher than the last. The run ends at
   * ksad_web_video_seek_bar, which is this value plus 599.
   */
  public static final int ksad_activity_apk_info_area_native = 2131231182;
  
  public static final int ksad_ad_btn_sub_title = 2131231183;
  
  public static final int ksad_ad_btn_title = 2131231184;
  
  public static final int ksad_ad_cover = 2131231185;
  
  public static final int ksad_ad_desc = 2131231186;
  
  public static final int ksad_ad_desc_layout = 2131231187;
  
  public static final int ksad_ad_developer_text = 2131231188;
  
  public static final int ksad_ad_dislike = 2131231189;
  
  public static final int ksad_ad_dislike_logo = 2131231190;
  
  public static final int ksad_ad_download_container = 2131231191;
  
  public static final int ksad_ad_endcard_appdesc = 2131231192;
  
  public static final int ksad_ad_endcard_appname = 2131231193;
  
  public static final int ksad_ad_endcard_appversion = 2131231194;
  
  public static final int ksad_ad_endcard_close_root = 2131231195;
  
  public static final int ksad_ad_endcard_icon = 2131231196;
  
  public static final int ksad_ad_endcard_line = 2131231197;
  
  public static final int ksad_ad_endcard_logo = 2131231198;
  
  public static final int ksad_ad_endcard_second = 2131231199;
  
  public static final int ksad_ad_endcard_title_view = 2131231200;
  
  public static final int ksad_ad_h5_container = 2131231201;
  
  public static final int ksad_ad_image = 2131231202;
  
  public static final int ksad_ad_image_left = 2131231203;
  
  public static final int ksad_ad_image_mid = 2131231204;
  
  public static final int ksad_ad_image_right = 2131231205;
  
  public static final int ksad_ad_info = 2131231206;
  
  public static final int ksad_ad_interstitial_logo = 2131231207;
  
  public static final int ksad_ad_label_play_bar = 2131231208;
  
  public static final int ksad_ad_land_page_native = 2131231209;
  
  public static final int ksad_ad_light_convert_btn = 2131231210;
  
  public static final int ksad_ad_normal_container = 2131231211;
  
  public static final int ksad_ad_normal_convert_btn = 2131231212;
  
  public static final int ksad_ad_normal_des = 2131231213;
  
  public static final int ksad_ad_normal_logo = 2131231214;
  
  public static final int ksad_ad_normal_title = 2131231215;
  
  public static final int ksad_ad_title = 2131231216;
  
  public static final int ksad_app_ad_desc = 2131231217;
  
  public static final int ksad_app_container = 2131231218;
  
  public static final int ksad_app_desc = 2131231219;
  
  public static final int ksad_app_download = 2131231220;
  
  public static final int ksad_app_download_btn = 2131231221;
  
  public static final int ksad_app_download_count = 2131231222;
  
  public static final int ksad_app_icon = 2131231223;
  
  public static final int ksad_app_introduce = 2131231224;
  
  public static final int ksad_app_name = 2131231225;
  
  public static final int ksad_app_score = 2131231226;
  
  public static final int ksad_app_title = 2131231227;
  
  public static final int ksad_author_animator = 2131231228;
  
  public static final int ksad_author_animator2 = 2131231229;
  
  public static final int ksad_author_arrow_down = 2131231230;
  
  public static final int ksad_author_btn_follow = 2131231231;
  
  public static final int ksad_author_icon = 2131231232;
  
  public static final int ksad_author_icon_frame = 2131231233;
  
  public static final int ksad_author_icon_layout = 2131231234;
  
  public static final int ksad_author_icon_outer = 2131231235;
  
  public static final int ksad_author_name_txt = 2131231236;
  
  public static final int ksad_author_name_txt_landscape = 2131231237;
  
  public static final int ksad_auto_close_btn = 2131231238;
  
  public static final int ksad_auto_close_text = 2131231239;
  
  public static final int ksad_back_icon = 2131231240;
  
  public static final int ksad_blur_end_cover = 2131231241;
  
  public static final int ksad_blur_video_cover = 2131231242;
  
  public static final int ksad_card_ad_desc = 2131231243;
  
  public static final int ksad_card_app_close = 2131231244;
  
  public static final int ksad_card_app_container = 2131231245;
  
  public static final int ksad_card_app_desc = 2131231246;
  
  public static final int ksad_card_app_download_btn = 2131231247;
  
  public static final int ksad_card_app_download_count = 2131231248;
  
  public static final int ksad_card_app_icon = 2131231249;
  
  public static final int ksad_card_app_name = 2131231250;
  
  public static final int ksad_card_app_score = 2131231251;
  
  public static final int ksad_card_app_score_container = 2131231252;
  
  public static final int ksad_card_close = 2131231253;
  
  public static final int ksad_card_h5_container = 2131231254;
  
  public static final int ksad_card_h5_open_btn = 2131231255;
  
  public static final int ksad_card_logo = 2131231256;
  
  public static final int ksad_card_tips_root = 2131231257;
  
  public static final int ksad_card_tips_title = 2131231258;
  
  public static final int ksad_card_tips_view = 2131231259;
  
  public static final int ksad_center = 2131231260;
  
  public static final int ksad_click_mask = 2131231261;
  
  public static final int ksad_close_btn = 2131231262;
  
  public static final int ksad_common_app_action = 2131231263;
  
  public static final int ksad_common_app_card_land_stub = 2131231264;
  
  public static final int ksad_common_app_card_root = 2131231265;
  
  public static final int ksad_common_app_card_stub = 2131231266;
  
  public static final int ksad_common_app_desc = 2131231267;
  
  public static final int ksad_common_app_desc2 = 2131231268;
  
  public static final int ksad_common_app_icon = 2131231269;
  
  public static final int ksad_common_app_install_container = 2131231270;
  
  public static final int ksad_common_app_logo = 2131231271;
  
  public static final int ksad_common_app_name = 2131231272;
  
  public static final int ksad_common_app_tags = 2131231273;
  
  public static final int ksad_compliance_left_view = 2131231274;
  
  public static final int ksad_compliance_right_view = 2131231275;
  
  public static final int ksad_compliance_splash_endcard = 2131231276;
  
  public static final int ksad_compliance_view = 2131231277;
  
  public static final int ksad_container = 2131231278;
  
  public static final int ksad_continue_btn = 2131231279;
  
  public static final int ksad_coupon_dialog_bg = 2131231280;
  
  public static final int ksad_coupon_dialog_btn_action = 2131231281;
  
  public static final int ksad_coupon_dialog_card = 2131231282;
  
  public static final int ksad_coupon_dialog_content = 2131231283;
  
  public static final int ksad_coupon_dialog_desc = 2131231284;
  
  public static final int ksad_coupon_dialog_title = 2131231285;
  
  public static final int ksad_data_flow_container = 2131231286;
  
  public static final int ksad_data_flow_play_btn = 2131231287;
  
  public static final int ksad_data_flow_play_tip = 2131231288;
  
  public static final int ksad_detail_call_btn = 2131231289;
  
  public static final int ksad_detail_close_btn = 2131231290;
  
  public static final int ksad_detail_reward_deep_task_view = 2131231291;
  
  public static final int ksad_detail_reward_deep_task_view_playend = 2131231292;
  
  public static final int ksad_detail_reward_icon = 2131231293;
  
  public static final int ksad_download_bar = 2131231294;
  
  public static final int ksad_download_bar_cover = 2131231295;
  
  public static final int ksad_download_container = 2131231296;
  
  public static final int ksad_download_control_bg_image = 2131231297;
  
  public static final int ksad_download_control_btn = 2131231298;
  
  public static final int ksad_download_control_view = 2131231299;
  
  public static final int ksad_download_icon = 2131231300;
  
  public static final int ksad_download_install = 2131231301;
  
  public static final int ksad_download_name = 2131231302;
  
  public static final int ksad_download_percent_num = 2131231303;
  
  public static final int ksad_download_progress = 2131231304;
  
  public static final int ksad_download_progress_cover = 2131231305;
  
  public static final int ksad_download_size = 2131231306;
  
  public static final int ksad_download_status = 2131231307;
  
  public static final int ksad_download_tips_web_card_webView = 2131231308;
  
  public static final int ksad_download_title_view = 2131231309;
  
  public static final int ksad_draw_h5_logo = 2131231310;
  
  public static final int ksad_draw_tailframe_logo = 2131231311;
  
  public static final int ksad_end_close_btn = 2131231312;
  
  public static final int ksad_end_left_call_btn = 2131231313;
  
  public static final int ksad_end_reward_icon = 2131231314;
  
  public static final int ksad_end_reward_icon_layout = 2131231315;
  
  public static final int ksad_end_right_call_btn = 2131231316;
  
  public static final int ksad_exit_intercept_content = 2131231317;
  
  public static final int ksad_exit_intercept_content_layout = 2131231318;
  
  public static final int ksad_exit_intercept_dialog_layout = 2131231319;
  
  public static final int ksad_fans_count = 2131231320;
  
  public static final int ksad_fans_hot_icon = 2131231321;
  
  public static final int ksad_feed_ad_label = 2131231322;
  
  public static final int ksad_feed_logo = 2131231323;
  
  public static final int ksad_feed_shake_bg = 2131231324;
  
  public static final int ksad_feed_shake_icon = 2131231325;
  
  public static final int ksad_feed_video_container = 2131231326;
  
  public static final int ksad_foreground_cover = 2131231327;
  
  public static final int ksad_h5_ad_desc = 2131231328;
  
  public static final int ksad_h5_container = 2131231329;
  
  public static final int ksad_h5_desc = 2131231330;
  
  public static final int ksad_h5_open = 2131231331;
  
  public static final int ksad_h5_open_btn = 2131231332;
  
  public static final int ksad_h5_open_cover = 2131231333;
  
  public static final int ksad_hand = 2131231334;
  
  public static final int ksad_hand_slide_hand = 2131231335;
  
  public static final int ksad_hand_slide_tail = 2131231336;
  
  public static final int ksad_image_container = 2131231337;
  
  public static final int ksad_info_container = 2131231338;
  
  public static final int ksad_inside_circle = 2131231339;
  
  public static final int ksad_install_cancel = 2131231340;
  
  public static final int ksad_install_tips_close = 2131231341;
  
  public static final int ksad_install_tips_content = 2131231342;
  
  public static final int ksad_install_tips_icon = 2131231343;
  
  public static final int ksad_install_tips_install = 2131231344;
  
  public static final int ksad_install_tv = 2131231345;
  
  public static final int ksad_interstitial_aggregate_convert = 2131231346;
  
  public static final int ksad_interstitial_aggregate_cut = 2131231347;
  
  public static final int ksad_interstitial_aggregate_refresh = 2131231348;
  
  public static final int ksad_interstitial_auto_close = 2131231349;
  
  public static final int ksad_interstitial_close_outer = 2131231350;
  
  public static final int ksad_interstitial_count_down = 2131231351;
  
  public static final int ksad_interstitial_desc = 2131231352;
  
  public static final int ksad_interstitial_download_btn = 2131231353;
  
  public static final int ksad_interstitial_full_bg = 2131231354;
  
  public static final int ksad_interstitial_intercept_app_icon = 2131231355;
  
  public static final int ksad_interstitial_intercept_app_title = 2131231356;
  
  public static final int ksad_interstitial_intercept_dialog_btn_continue = 2131231357;
  
  public static final int ksad_interstitial_intercept_dialog_btn_deny = 2131231358;
  
  public static final int ksad_interstitial_intercept_dialog_desc = 2131231359;
  
  public static final int ksad_interstitial_intercept_dialog_detail = 2131231360;
  
  public static final int ksad_interstitial_logo = 2131231361;
  
  public static final int ksad_interstitial_mute = 2131231362;
  
  public static final int ksad_interstitial_name = 2131231363;
  
  public static final int ksad_interstitial_native = 2131231364;
  
  public static final int ksad_interstitial_native_container = 2131231365;
  
  public static final int ksad_interstitial_native_video_container = 2131231366;
  
  public static final int ksad_interstitial_play_end = 2131231367;
  
  public static final int ksad_interstitial_playable_timer = 2131231368;
  
  public static final int ksad_interstitial_playing = 2131231369;
  
  public static final int ksad_interstitial_tail_frame = 2131231370;
  
  public static final int ksad_interstitial_toast_container = 2131231371;
  
  public static final int ksad_interstitial_video_blur = 2131231372;
  
  public static final int ksad_js_container = 2131231373;
  
  public static final int ksad_js_full_card = 2131231374;
  
  public static final int ksad_js_interact = 2131231375;
  
  public static final int ksad_js_live_card = 2131231376;
  
  public static final int ksad_js_reward_card = 2131231377;
  
  public static final int ksad_js_reward_image_card = 2131231378;
  
  public static final int ksad_js_task = 2131231379;
  
  public static final int ksad_js_tk_back_dialog = 2131231380;
  
  public static final int ksad_js_topfloor = 2131231381;
  
  public static final int ksad_kwad_titlebar = 2131231382;
  
  public static final int ksad_kwad_titlebar_title = 2131231383;
  
  public static final int ksad_kwad_web_navi_back = 2131231384;
  
  public static final int ksad_kwad_web_navi_close = 2131231385;
  
  public static final int ksad_kwad_web_title_bar = 2131231386;
  
  public static final int ksad_land_page_logo = 2131231387;
  
  public static final int ksad_land_page_root = 2131231388;
  
  public static final int ksad_landing_page_container = 2131231389;
  
  public static final int ksad_landing_page_root = 2131231390;
  
  public static final int ksad_landing_page_webview = 2131231391;
  
  public static final int ksad_left_slide = 2131231392;
  
  public static final int ksad_live_actionbar_btn = 2131231393;
  
  public static final int ksad_live_author_icon = 2131231394;
  
  public static final int ksad_live_bg_img = 2131231395;
  
  public static final int ksad_live_container = 2131231396;
  
  public static final int ksad_live_end_bg_mantle = 2131231397;
  
  public static final int ksad_live_end_bottom_action_btn = 2131231398;
  
  public static final int ksad_live_end_bottom_action_btn_landscape = 2131231399;
  
  public static final int ksad_live_end_bottom_des_btn = 2131231400;
  
  public static final int ksad_live_end_bottom_des_btn_landscape = 2131231401;
  
  public static final int ksad_live_end_bottom_divider = 2131231402;
  
  public static final int ksad_live_end_bottom_divider_landscape = 2131231403;
  
  public static final int ksad_live_end_bottom_title = 2131231404;
  
  public static final int ksad_live_end_bottom_title_landscape = 2131231405;
  
  public static final int ksad_live_end_detail_layout = 2131231406;
  
  public static final int ksad_live_end_detail_layout_landscape = 2131231407;
  
  public static final int ksad_live_end_detail_like_person_count = 2131231408;
  
  public static final int ksad_live_end_detail_like_person_count_landscape = 2131231409;
  
  public static final int ksad_live_end_detail_watch_person_count = 2131231410;
  
  public static final int ksad_live_end_detail_watch_person_count_landscape = 2131231411;
  
  public static final int ksad_live_end_detail_watch_time = 2131231412;
  
  public static final int ksad_live_end_detail_watch_time_landscape = 2131231413;
  
  public static final int ksad_live_end_page_author_icon = 2131231414;
  
  public static final int ksad_live_end_page_author_icon_landscape = 2131231415;
  
  public static final int ksad_live_end_page_bg = 2131231416;
  
  public static final int ksad_live_end_page_bg_landscape = 2131231417;
  
  public static final int ksad_live_end_page_close_btn = 2131231418;
  
  public static final int ksad_live_end_page_layout_root = 2131231419;
  
  public static final int ksad_live_end_page_layout_root_landscape = 2131231420;
  
  public static final int ksad_live_end_text = 2131231421;
  
  public static final int ksad_live_end_top_divider = 2131231422;
  
  public static final int ksad_live_end_top_divider_landscape = 2131231423;
  
  public static final int ksad_live_end_txt = 2131231424;
  
  public static final int ksad_live_end_txt_landscape = 2131231425;
  
  public static final int ksad_live_subscribe_dialog_btn_close = 2131231426;
  
  public static final int ksad_live_subscribe_dialog_btn_continue = 2131231427;
  
  public static final int ksad_live_subscribe_dialog_btn_deny = 2131231428;
  
  public static final int ksad_live_subscribe_dialog_content = 2131231429;
  
  public static final int ksad_live_subscribe_dialog_content_txt = 2131231430;
  
  public static final int ksad_live_subscribe_dialog_icon = 2131231431;
  
  public static final int ksad_live_subscribe_dialog_title = 2131231432;
  
  public static final int ksad_live_subscribe_dialog_vide_detail = 2131231433;
  
  public static final int ksad_live_subscribe_end_btn_close = 2131231434;
  
  public static final int ksad_live_subscribe_end_btn_subscribe = 2131231435;
  
  public static final int ksad_live_subscribe_end_icon = 2131231436;
  
  public static final int ksad_live_subscribe_end_root = 2131231437;
  
  public static final int ksad_live_subscribe_end_start_time = 2131231438;
  
  public static final int ksad_live_subscribe_end_subscribe_count = 2131231439;
  
  public static final int ksad_live_subscribe_end_title = 2131231440;
  
  public static final int ksad_live_video_container = 2131231441;
  
  public static final int ksad_logo_container = 2131231442;
  
  public static final int ksad_logo_icon = 2131231443;
  
  public static final int ksad_logo_text = 2131231444;
  
  public static final int ksad_manual_tips_view = 2131231445;
  
  public static final int ksad_message_toast_txt = 2131231446;
  
  public static final int ksad_middle_end_card = 2131231447;
  
  public static final int ksad_middle_end_card_webview_container = 2131231448;
  
  public static final int ksad_multi_ad_container = 2131231449;
  
  public static final int ksad_multi_ad_indicator = 2131231450;
  
  public static final int ksad_native_container_stub = 2131231451;
  
  public static final int ksad_no_title_common_content_layout = 2131231452;
  
  public static final int ksad_no_title_common_content_text = 2131231453;
  
  public static final int ksad_no_title_common_dialog_layout = 2131231454;
  
  public static final int ksad_no_title_common_negative_btn = 2131231455;
  
  public static final int ksad_no_title_common_positive_btn = 2131231456;
  
  public static final int ksad_normal_text = 2131231457;
  
  public static final int ksad_origin_live_bottom_layout = 2131231458;
  
  public static final int ksad_origin_live_bottom_text = 2131231459;
  
  public static final int ksad_outside_circle = 2131231460;
  
  public static final int ksad_play_detail_top_toolbar = 2131231461;
  
  public static final int ksad_play_end_top_toolbar = 2131231462;
  
  public static final int ksad_play_end_web_card_container = 2131231463;
  
  public static final int ksad_play_right_area = 2131231464;
  
  public static final int ksad_play_right_area_bg_img = 2131231465;
  
  public static final int ksad_play_right_area_container = 2131231466;
  
  public static final int ksad_play_web_card_webView = 2131231467;
  
  public static final int ksad_playabale_end_blur_img = 2131231468;
  
  public static final int ksad_playabale_end_btn_action = 2131231469;
  
  public static final int ksad_playabale_end_btn_container = 2131231470;
  
  public static final int ksad_playabale_end_card = 2131231471;
  
  public static final int ksad_playabale_end_content = 2131231472;
  
  public static final int ksad_playabale_end_desc = 2131231473;
  
  public static final int ksad_playabale_end_icon = 2131231474;
  
  public static final int ksad_playabale_end_title = 2131231475;
  
  public static final int ksad_playabale_logo = 2131231476;
  
  public static final int ksad_playabale_middle_divider = 2131231477;
  
  public static final int ksad_playabale_try = 2131231478;
  
  public static final int ksad_playabel_pre_tips_icon = 2131231479;
  
  public static final int ksad_playabel_pre_tips_text = 2131231480;
  
  public static final int ksad_playable_activity_root = 2131231481;
  
  public static final int ksad_playable_end_stub = 2131231482;
  
  public static final int ksad_playable_end_tags = 2131231483;
  
  public static final int ksad_playable_pre_tips_root = 2131231484;
  
  public static final int ksad_playable_pre_tips_stub = 2131231485;
  
  public static final int ksad_playable_webview = 2131231486;
  
  public static final int ksad_playend_native_container = 2131231487;
  
  public static final int ksad_playend_native_jinniu = 2131231488;
  
  public static final int ksad_pre_form_card = 2131231489;
  
  public static final int ksad_preload_left_container = 2131231490;
  
  public static final int ksad_preload_right_container = 2131231491;
  
  public static final int ksad_preview_topbar_close = 2131231492;
  
  public static final int ksad_preview_topbar_progress = 2131231493;
  
  public static final int ksad_preview_topbar_reward_count = 2131231494;
  
  public static final int ksad_preview_topbar_reward_gift_icon = 2131231495;
  
  public static final int ksad_preview_topbar_reward_tips = 2131231496;
  
  public static final int ksad_preview_webview_container = 2131231497;
  
  public static final int ksad_product_price = 2131231498;
  
  public static final int ksad_progress_bar = 2131231499;
  
  public static final int ksad_progress_bg = 2131231500;
  
  public static final int ksad_push_ad_contaiber = 2131231501;
  
  public static final int ksad_recycler_container = 2131231502;
  
  public static final int ksad_recycler_view = 2131231503;
  
  public static final int ksad_reward_apk_info_card_h5 = 2131231504;
  
  public static final int ksad_reward_apk_info_card_native_container = 2131231505;
  
  public static final int ksad_reward_apk_info_card_root = 2131231506;
  
  public static final int ksad_reward_apk_info_desc = 2131231507;
  
  public static final int ksad_reward_apk_info_desc_2 = 2131231508;
  
  public static final int ksad_reward_apk_info_icon = 2131231509;
  
  public static final int ksad_reward_apk_info_install_action = 2131231510;
  
  public static final int ksad_reward_apk_info_install_container = 2131231511;
  
  public static final int ksad_reward_apk_info_install_start = 2131231512;
  
  public static final int ksad_reward_apk_info_name = 2131231513;
  
  public static final int ksad_reward_apk_info_score = 2131231514;
  
  public static final int ksad_reward_apk_info_stub = 2131231515;
  
  public static final int ksad_reward_apk_info_tags = 2131231516;
  
  public static final int ksad_reward_app_download_btn = 2131231517;
  
  public static final int ksad_reward_btn_for_live_cover = 2131231518;
  
  public static final int ksad_reward_close_extend_dialog_btn_continue = 2131231519;
  
  public static final int ksad_reward_close_extend_dialog_btn_deny = 2131231520;
  
  public static final int ksad_reward_close_extend_dialog_gift = 2131231521;
  
  public static final int ksad_reward_close_extend_dialog_play_time_tips = 2131231522;
  
  public static final int ksad_reward_deep_task_count_down = 2131231523;
  
  public static final int ksad_reward_deep_task_count_down_playend = 2131231524;
  
  public static final int ksad_reward_deep_task_sound_switch = 2131231525;
  
  public static final int ksad_reward_jinniu_btn_buy = 2131231526;
  
  public static final int ksad_reward_jinniu_card = 2131231527;
  
  public static final int ksad_reward_jinniu_coupon = 2131231528;
  
  public static final int ksad_reward_jinniu_coupon_layout = 2131231529;
  
  public static final int ksad_reward_jinniu_coupon_prefix = 2131231530;
  
  public static final int ksad_reward_jinniu_desc = 2131231531;
  
  public static final int ksad_reward_jinniu_dialog_btn_close = 2131231532;
  
  public static final int ksad_reward_jinniu_dialog_btn_continue = 2131231533;
  
  public static final int ksad_reward_jinniu_dialog_btn_deny = 2131231534;
  
  public static final int ksad_reward_jinniu_dialog_desc = 2131231535;
  
  public static final int ksad_reward_jinniu_dialog_detail = 2131231536;
  
  public static final int ksad_reward_jinniu_dialog_icon = 2131231537;
  
  public static final int ksad_reward_jinniu_dialog_play_time_tips = 2131231538;
  
  public static final int ksad_reward_jinniu_dialog_title = 2131231539;
  
  public static final int ksad_reward_jinniu_end_btn_buy = 2131231540;
  
  public static final int ksad_reward_jinniu_end_btn_vide_detail = 2131231541;
  
  public static final int ksad_reward_jinniu_end_card = 2131231542;
  
  public static final int ksad_reward_jinniu_end_card_root = 2131231543;
  
  public static final int ksad_reward_jinniu_end_desc = 2131231544;
  
  public static final int ksad_reward_jinniu_end_icon = 2131231545;
  
  public static final int ksad_reward_jinniu_end_price = 2131231546;
  
  public static final int ksad_reward_jinniu_end_title = 2131231547;
  
  public static final int ksad_reward_jinniu_icon = 2131231548;
  
  public static final int ksad_reward_jinniu_light_sweep = 2131231549;
  
  public static final int ksad_reward_jinniu_price = 2131231550;
  
  public static final int ksad_reward_jinniu_price_layout = 2131231551;
  
  public static final int ksad_reward_jinniu_right_label = 2131231552;
  
  public static final int ksad_reward_jinniu_root = 2131231553;
  
  public static final int ksad_reward_jinniu_text_area = 2131231554;
  
  public static final int ksad_reward_jinniu_title = 2131231555;
  
  public static final int ksad_reward_land_page_open_colon = 2131231556;
  
  public static final int ksad_reward_land_page_open_desc = 2131231557;
  
  public static final int ksad_reward_land_page_open_minute = 2131231558;
  
  public static final int ksad_reward_land_page_open_second = 2131231559;
  
  public static final int ksad_reward_land_page_open_tip = 2131231560;
  
  public static final int ksad_reward_live_kwai_logo = 2131231561;
  
  public static final int ksad_reward_live_subscribe_badge = 2131231562;
  
  public static final int ksad_reward_live_subscribe_btn_follow = 2131231563;
  
  public static final int ksad_reward_live_subscribe_count = 2131231564;
  
  public static final int ksad_reward_live_subscribe_desc = 2131231565;
  
  public static final int ksad_reward_live_subscribe_follower_area = 2131231566;
  
  public static final int ksad_reward_live_subscribe_follower_icon1 = 2131231567;
  
  public static final int ksad_reward_live_subscribe_follower_icon2 = 2131231568;
  
  public static final int ksad_reward_live_subscribe_follower_icon3 = 2131231569;
  
  public static final int ksad_reward_live_subscribe_icon = 2131231570;
  
  public static final int ksad_reward_live_subscribe_kwai_logo = 2131231571;
  
  public static final int ksad_reward_live_subscribe_name = 2131231572;
  
  public static final int ksad_reward_live_subscribe_right = 2131231573;
  
  public static final int ksad_reward_live_subscribe_root = 2131231574;
  
  public static final int ksad_reward_live_subscribe_stub = 2131231575;
  
  public static final int ksad_reward_order_btn_buy = 2131231576;
  
  public static final int ksad_reward_order_card = 2131231577;
  
  public static final int ksad_reward_order_coupon = 2131231578;
  
  public static final int ksad_reward_order_coupon_list = 2131231579;
  
  public static final int ksad_reward_order_dialog_btn_close = 2131231580;
  
  public static final int ksad_reward_order_dialog_btn_deny = 2131231581;
  
  public static final int ksad_reward_order_dialog_btn_view_detail = 2131231582;
  
  public static final int ksad_reward_order_dialog_desc = 2131231583;
  
  public static final int ksad_reward_order_dialog_icon = 2131231584;
  
  public static final int ksad_reward_order_end_btn_buy = 2131231585;
  
  public static final int ksad_reward_order_end_btn_close = 2131231586;
  
  public static final int ksad_reward_order_end_card = 2131231587;
  
  public static final int ksad_reward_order_end_card_root = 2131231588;
  
  public static final int ksad_reward_order_end_desc = 2131231589;
  
  public static final int ksad_reward_order_end_icon = 2131231590;
  
  public static final int ksad_reward_order_end_price = 2131231591;
  
  public static final int ksad_reward_order_end_title = 2131231592;
  
  public static final int ksad_reward_order_icon = 2131231593;
  
  public static final int ksad_reward_order_kwai_logo = 2131231594;
  
  public static final int ksad_reward_order_price = 2131231595;
  
  public static final int ksad_reward_order_root = 2131231596;
  
  public static final int ksad_reward_order_text_area = 2131231597;
  
  public static final int ksad_reward_order_title = 2131231598;
  
  public static final int ksad_reward_origin_live_base1 = 2131231599;
  
  public static final int ksad_reward_origin_live_base_stub = 2131231600;
  
  public static final int ksad_reward_origin_live_end_page_stub = 2131231601;
  
  public static final int ksad_reward_origin_live_end_page_stub_landscape = 2131231602;
  
  public static final int ksad_reward_origin_live_relative = 2131231603;
  
  public static final int ksad_reward_origin_live_root = 2131231604;
  
  public static final int ksad_reward_origin_live_shop_stub = 2131231605;
  
  public static final int ksad_reward_play_layout = 2131231606;
  
  public static final int ksad_reward_preview_hand_slide = 2131231607;
  
  public static final int ksad_reward_preview_hand_slide_container = 2131231608;
  
  public static final int ksad_reward_preview_logo = 2131231609;
  
  public static final int ksad_reward_preview_topbar = 2131231610;
  
  public static final int ksad_reward_right_arrow = 2131231611;
  
  public static final int ksad_reward_task_dialog_abandon = 2131231612;
  
  public static final int ksad_reward_task_dialog_continue = 2131231613;
  
  public static final int ksad_reward_task_dialog_icon = 2131231614;
  
  public static final int ksad_reward_task_dialog_steps = 2131231615;
  
  public static final int ksad_reward_task_dialog_title = 2131231616;
  
  public static final int ksad_reward_task_step_item_icon = 2131231617;
  
  public static final int ksad_reward_task_step_item_icon_text = 2131231618;
  
  public static final int ksad_reward_task_step_item_text = 2131231619;
  
  public static final int ksad_reward_text_aera = 2131231620;
  
  public static final int ksad_reward_time_close_dialog_btn_continue = 2131231621;
  
  public static final int ksad_reward_time_close_dialog_btn_deny = 2131231622;
  
  public static final int ksad_reward_time_close_dialog_desc = 2131231623;
  
  public static final int ksad_reward_time_close_dialog_detail = 2131231624;
  
  public static final int ksad_reward_time_close_dialog_icon = 2131231625;
  
  public static final int ksad_reward_time_close_dialog_play_time_tips = 2131231626;
  
  public static final int ksad_reward_time_close_dialog_title = 2131231627;
  
  public static final int ksad_right_area_webview = 2131231628;
  
  public static final int ksad_right_area_webview_container = 2131231629;
  
  public static final int ksad_right_close = 2131231630;
  
  public static final int ksad_right_slide = 2131231631;
  
  public static final int ksad_root_container = 2131231632;
  
  public static final int ksad_rotate_action = 2131231633;
  
  public static final int ksad_rotate_layout = 2131231634;
  
  public static final int ksad_rotate_root = 2131231635;
  
  public static final int ksad_rotate_text = 2131231636;
  
  public static final int ksad_rotate_view = 2131231637;
  
  /**
   * Ordered by spelling, so _fifth (2131231638) comes before _fourth (2131231639). The value order
   * does not follow the ordinal in the name.
   */
  public static final int ksad_score_fifth = 2131231638;
  
  public static final int ksad_score_fourth = 2131231639;
  
  public static final int ksad_second_confirm_cancle = 2131231640;
  
  public static final int ksad_second_confirm_content_view = 2131231641;
  
  public static final int ksad_second_confirm_ensure = 2131231642;
  
  public static final int ksad_second_confirm_root_view = 2131231643;
  
  public static final int ksad_shake_action = 2131231644;
  
  public static final int ksad_shake_center_circle_area = 2131231645;
  
  public static final int ksad_shake_center_circle_area_bg = 2131231646;
  
  public static final int ksad_shake_center_icon = 2131231647;
  
  public static final int ksad_shake_center_root = 2131231648;
  
  public static final int ksad_shake_center_sub_title = 2131231649;
  
  public static final int ksad_shake_center_title = 2131231650;
  
  public static final int ksad_shake_layout = 2131231651;
  
  public static final int ksad_shake_root = 2131231652;
  
  public static final int ksad_shake_text = 2131231653;
  
  public static final int ksad_shake_tips_label = 2131231654;
  
  public static final int ksad_shake_view = 2131231655;
  
  public static final int ksad_skip_icon = 2131231656;
  
  public static final int ksad_skip_view_area = 2131231657;
  
  public static final int ksad_skip_view_divider = 2131231658;
  
  public static final int ksad_skip_view_skip = 2131231659;
  
  public static final int ksad_skip_view_timer = 2131231660;
  
  public static final int ksad_slide_layout = 2131231661;
  
  public static final int ksad_space = 2131231662;
  
  public static final int ksad_splash_actionbar_full_screen = 2131231663;
  
  public static final int ksad_splash_actionbar_native = 2131231664;
  
  public static final int ksad_splash_actionbar_native_root = 2131231665;
  
  public static final int ksad_splash_actionbar_native_stub = 2131231666;
  
  public static final int ksad_splash_actionbar_text = 2131231667;
  
  public static final int ksad_splash_background = 2131231668;
  
  public static final int ksad_splash_circle_skip_left_view = 2131231669;
  
  public static final int ksad_splash_circle_skip_right_view = 2131231670;
  
  public static final int ksad_splash_default_desc = 2131231671;
  
  public static final int ksad_splash_default_icon = 2131231672;
  
  public static final int ksad_splash_default_image_view = 2131231673;
  
  public static final int ksad_splash_default_image_view_container = 2131231674;
  
  public static final int ksad_splash_default_img = 2131231675;
  
  public static final int ksad_splash_default_tips = 2131231676;
  
  public static final int ksad_splash_default_title = 2131231677;
  
  public static final int ksad_splash_end_card_giftbox_view = 2131231678;
  
  public static final int ksad_splash_end_card_native_bg = 2131231679;
  
  public static final int ksad_splash_end_card_native_dialog_root = 2131231680;
  
  public static final int ksad_splash_end_card_native_root = 2131231681;
  
  public static final int ksad_splash_end_card_native_view = 2131231682;
  
  public static final int ksad_splash_endcard_actionbar = 2131231683;
  
  public static final int ksad_splash_endcard_close_img = 2131231684;
  
  public static final int ksad_splash_endcard_view_stub = 2131231685;
  
  public static final int ksad_splash_foreground = 2131231686;
  
  public static final int ksad_splash_left_top_root = 2131231687;
  
  public static final int ksad_splash_logo_container = 2131231688;
  
  public static final int ksad_splash_preload_left_tips = 2131231689;
  
  public static final int ksad_splash_preload_right_tips = 2131231690;
  
  public static final int ksad_splash_right_top_root = 2131231691;
  
  public static final int ksad_splash_root_container = 2131231692;
  
  public static final int ksad_splash_skip_left_view = 2131231693;
  
  public static final int ksad_splash_skip_right_view = 2131231694;
  
  public static final int ksad_splash_slideTouchView = 2131231695;
  
  public static final int ksad_splash_slideView = 2131231696;
  
  public static final int ksad_splash_slide_actiontext = 2131231697;
  
  public static final int ksad_splash_slide_title = 2131231698;
  
  public static final int ksad_splash_sound = 2131231699;
  
  public static final int ksad_splash_video_player = 2131231700;
  
  public static final int ksad_splash_webview_container = 2131231701;
  
  public static final int ksad_split_land_ad_feed_video = 2131231702;
  
  public static final int ksad_split_mini_close_btn = 2131231703;
  
  public static final int ksad_split_texture = 2131231704;
  
  public static final int ksad_status_tv = 2131231705;
  
  public static final int ksad_tf_h5_ad_desc = 2131231706;
  
  public static final int ksad_tf_h5_open_btn = 2131231707;
  
  public static final int ksad_title = 2131231708;
  
  public static final int ksad_tk_dialog_container = 2131231709;
  
  public static final int ksad_tk_root_container = 2131231710;
  
  public static final int ksad_tk_view = 2131231711;
  
  public static final int ksad_toast_view = 2131231712;
  
  public static final int ksad_top_flag_layout = 2131231713;
  
  public static final int ksad_top_layout = 2131231714;
  
  public static final int ksad_top_left = 2131231715;
  
  public static final int ksad_top_toolbar_close_tip = 2131231716;
  
  public static final int ksad_total_count_down_text = 2131231717;
  
  public static final int ksad_video_app_tail_frame = 2131231718;
  
  public static final int ksad_video_blur_bg = 2131231719;
  
  public static final int ksad_video_complete_app_container = 2131231720;
  
  public static final int ksad_video_complete_app_icon = 2131231721;
  
  public static final int ksad_video_complete_h5_container = 2131231722;
  
  public static final int ksad_video_container = 2131231723;
  
  public static final int ksad_video_control_button = 2131231724;
  
  public static final int ksad_video_control_container = 2131231725;
  
  public static final int ksad_video_control_fullscreen = 2131231726;
  
  public static final int ksad_video_control_fullscreen_container = 2131231727;
  
  public static final int ksad_video_control_fullscreen_title = 2131231728;
  
  public static final int ksad_video_control_play_button = 2131231729;
  
  public static final int ksad_video_control_play_duration = 2131231730;
  
  public static final int ksad_video_control_play_status = 2131231731;
  
  public static final int ksad_video_control_play_total = 2131231732;
  
  public static final int ksad_video_count_down = 2131231733;
  
  public static final int ksad_video_cover = 2131231734;
  
  public static final int ksad_video_cover_image = 2131231735;
  
  public static final int ksad_video_error_container = 2131231736;
  
  public static final int ksad_video_fail_tip = 2131231737;
  
  public static final int ksad_video_first_frame = 2131231738;
  
  public static final int ksad_video_first_frame_container = 2131231739;
  
  public static final int ksad_video_h5_tail_frame = 2131231740;
  
  public static final int ksad_video_immerse_text = 2131231741;
  
  public static final int ksad_video_immerse_text_container = 2131231742;
  
  public static final int ksad_video_network_unavailable = 2131231743;
  
  public static final int ksad_video_play_bar_app_landscape = 2131231744;
  
  public static final int ksad_video_play_bar_app_portrait = 2131231745;
  
  public static final int ksad_video_play_bar_h5 = 2131231746;
  
  public static final int ksad_video_player = 2131231747;
  
  public static final int ksad_video_progress = 2131231748;
  
  public static final int ksad_video_root_container = 2131231749;
  
  public static final int ksad_video_sound_switch = 2131231750;
  
  public static final int ksad_video_tail_frame = 2131231751;
  
  public static final int ksad_video_tail_frame_container = 2131231752;
  
  public static final int ksad_video_text_below = 2131231753;
  
  public static final int ksad_video_text_below_action_bar = 2131231754;
  
  public static final int ksad_video_text_below_action_icon = 2131231755;
  
  public static final int ksad_video_text_below_action_icon_layout = 2131231756;
  
  public static final int ksad_video_text_below_action_title = 2131231757;
  
  public static final int ksad_video_tf_logo = 2131231758;
  
  public static final int ksad_video_thumb_container = 2131231759;
  
  public static final int ksad_video_thumb_image = 2131231760;
  
  public static final int ksad_video_thumb_img = 2131231761;
  
  public static final int ksad_video_thumb_left = 2131231762;
  
  public static final int ksad_video_thumb_mid = 2131231763;
  
  public static final int ksad_video_thumb_right = 2131231764;
  
  /**
   * This field and ksad_video_webview, the next one, differ only in the case of one letter. Java
   * names are case-sensitive, so they are two separate constants: 2131231765 here and 2131231766
   * there. Swapping one name for the other still compiles but yields the other number.
   */
  public static final int ksad_video_webView = 2131231765;
  
  public static final int ksad_video_webview = 2131231766;
  
  public static final int ksad_web_bottom_card_webView = 2131231767;
  
  public static final int ksad_web_card_container = 2131231768;
  
  public static final int ksad_web_card_frame = 2131231769;
  
  public static final int ksad_web_card_webView = 2131231770;
  
  public static final int ksad_web_default_bottom_card_webView = 2131231771;
  
  public static final int ksad_web_download_container = 2131231772;
  
  public static final int ksad_web_download_progress = 2131231773;
  
  public static final int ksad_web_exit_intercept_negative_btn = 2131231774;
  
  public static final int ksad_web_exit_intercept_positive_btn = 2131231775;
  
  public static final int ksad_web_reward_task_layout = 2131231776;
  
  public static final int ksad_web_reward_task_text = 2131231777;
  
  public static final int ksad_web_tip_bar = 2131231778;
  
  public static final int ksad_web_tip_bar_textview = 2131231779;
  
  public static final int ksad_web_tip_close_btn = 2131231780;
  
  public static final int ksad_web_video_seek_bar = 2131231781;
  
  /**
   * Continues directly from the ksad_ run at 2131231782, one past ksad_web_video_seek_bar.
   */
  public static final int kwad_actionbar_des_text = 2131231782;
  
  public static final int kwad_actionbar_title = 2131231783;
  
  public static final int labeled = 2131231784;
  
  public static final int largeLabel = 2131231785;
  
  public static final int layout = 2131231786;
  
  public static final int layout_text = 2131231787;
  
  public static final int ld_act_frag_page_container = 2131231788;
  
  public static final int left = 2131231789;
  
  /**
   * left is 2131231789 and this is 2131231791, so 2131231790 matches no field.
   */
  public static final int line = 2131231791;
  
  public static final int line1 = 2131231792;
  
  public static final int line3 = 2131231793;
  
  public static final int linear = 2131231794;
  
  public static final int listMode = 2131231795;
  
  public static final int list_item = 2131231796;
  
  public static final int live_progress_cancel = 2131231797;
  
  public static final int ll_download = 2131231798;
  
  public static final int load_more_load_end_view = 2131231799;
  
  public static final int load_more_load_fail_view = 2131231800;
  
  public static final int load_more_loading_view = 2131231801;
  
  public static final int loading_progress = 2131231802;
  
  public static final int loading_text = 2131231803;
  
  public static final int loading_view = 2131231804;
  
  /**
   * Fourteen login_ fields run consecutively from 2131231805 to 2131231818. The policy fields
   * ending in _02 and _03 sit after login_page_way_register_account because "priv" sorts after
   * "page".
   */
  public static final int login_back_iv = 2131231805;
  
  public static final int login_btn_guest = 2131231806;
  
  public static final int login_btn_login = 2131231807;
  
  public static final int login_btn_register = 2131231808;
  
  public static final int login_cb_select = 2131231809;
  
  public static final int login_cb_third_select = 2131231810;
  
  public static final int login_et_account = 2131231811;
  
  public static final int login_et_pwd = 2131231812;
  
  public static final int login_page_way_login_account = 2131231813;
  
  public static final int login_page_way_register_account = 2131231814;
  
  public static final int login_privacy_policy_02 = 2131231815;
  
  public static final int login_privacy_policy_03 = 2131231816;
  
  public static final int login_privacy_policy_third_02 = 2131231817;
  
  public static final int login_privacy_policy_third_03 = 2131231818;
  
  public static final int lottie_layer_name = 2131231819;
  
  public static final int main_frag_fun_list_content_root = 2131231820;
  
  public static final int main_rlt = 2131231821;
  
  public static final int main_vip_guide_margin_view = 2131231822;
  
  public static final int main_vip_guide_view = 2131231823;
  
  public static final int main_vip_order_view = 2131231824;
  
  public static final int main_vip_red_package_view = 2131231825;
  
  public static final int masked = 2131231826;
  
  public static final int match_constraint = 2131231827;
  
  public static final int match_parent = 2131231828;
  
  public static final int me_frag_ad_container = 2131231829;
  
  public static final int me_frag_ad_container_line = 2131231830;
  
  public static final int me_frag_item_vip_margin = 2131231831;
  
  public static final int me_frag_item_vip_root_bg = 2131231832;
  
  public static final int me_frag_item_vip_root_btn = 2131231833;
  
  public static final int me_frag_item_vip_root_iv = 2131231834;
  
  public static final int me_frag_item_vip_root_tv = 2131231835;
  
  public static final int me_frag_login_root = 2131231836;
  
  public static final int me_frag_login_view = 2131231837;
  
  public static final int me_frag_login_view_vip_state = 2131231838;
  
  public static final int me_frag_not_login_view = 2131231839;
  
  public static final int me_frag_user_head_iv = 2131231840;
  
  public static final int me_frag_user_head_iv_root = 2131231841;
  
  public static final int message = 2131231842;
  
  public static final int message_tv = 2131231843;
  
  public static final int middle = 2131231844;
  
  public static final int mini = 2131231845;
  
  public static final int monospace = 2131231846;
  
  public static final int motion_base = 2131231847;
  
  public static final int mtrl_child_content_container = 2131231848;
  
  public static final int mtrl_internal_children_alpha_tag = 2131231849;
  
  public static final int multi_page = 2131231850;
  
  public static final int multi_page_overlap = 2131231851;
  
  public static final int multi_page_scale = 2131231852;
  
  public static final int multiply = 2131231853;
  
  /**
   * The six nad_native_ad_ fields take 2131231854 to 2131231859. The five nadx_native_insert_
   * fields continue from 2131231860 to 2131231864.
   */
  public static final int nad_native_ad_call_to_action_text = 2131231854;
  
  public static final int nad_native_ad_choices_image = 2131231855;
  
  public static final int nad_native_ad_icon_image = 2131231856;
  
  public static final int nad_native_ad_mark_image = 2131231857;
  
  public static final int nad_native_ad_subtitle_text = 2131231858;
  
  public static final int nad_native_ad_title_text = 2131231859;
  
  public static final int nadx_native_insert_ad_img = 2131231860;
  
  public static final int nadx_native_insert_ad_logo = 2131231861;
  
  public static final int nadx_native_insert_ad_root = 2131231862;
  
  public static final int nadx_native_insert_close_icon_img = 2131231863;
  
  public static final int nadx_native_insert_dislike_text = 2131231864;
  
  public static final int navigation_header_container = 2131231865;
  
  public static final int never = 2131231866;
  
  public static final int neverCompleteToEnd = 2131231867;
  
  public static final int neverCompleteToStart = 2131231868;
  
  public static final int noId = 2131231869;
  
  public static final int noState = 2131231870;
  
  public static final int none = 2131231871;
  
  public static final int normal = 2131231872;
  
  public static final int north = 2131231873;
  
  public static final int notification_background = 2131231874;
  
  public static final int notification_main_column = 2131231875;
  
  public static final int notification_main_column_container = 2131231876;
  
  public static final int off = 2131231877;
  
  /**
   * on is 2131231878 and outline is 2131231880, so 2131231879 is held by no field.
   */
  public static final int on = 2131231878;
  
  public static final int outline = 2131231880;
  
  public static final int overshoot = 2131231881;
  
  public static final int packed = 2131231882;
  
  public static final int parallax = 2131231883;
  
  public static final int parent = 2131231884;
  
  public static final int parentPanel = 2131231885;
  
  public static final int parentRelative = 2131231886;
  
  public static final int parent_matrix = 2131231887;
  
  public static final int path = 2131231888;
  
  public static final int pathId = 2131231889;
  
  public static final int pathRelative = 2131231890;
  
  /**
   * Opens 126 pay_ fields with consecutive values from 2131231891 to 2131232016, ending at
   * pay_view_vip_open_trigger_price_tv. That last field is this value plus 125.
   */
  public static final int pay_acquire_red_package_coupons_close_iv = 2131231891;
  
  public static final int pay_act_guide_videview = 2131231892;
  
  public static final int pay_activity_back_iv = 2131231893;
  
  public static final int pay_activity_guide_price_view_const = 2131231894;
  
  public static final int pay_activity_guide_price_view_year = 2131231895;
  
  public static final int pay_activity_history_tv = 2131231896;
  
  public static final int pay_activity_open_btn = 2131231897;
  
  public static final int pay_dialog_acquire_red_package_coupons_tv = 2131231898;
  
  public static final int pay_dialog_acuqire_red_package_use_close_iv = 2131231899;
  
  public static final int pay_dialog_permission_tips_tv = 2131231900;
  
  public static final int pay_dialog_red_package_count_down_tv = 2131231901;
  
  public static final int pay_dialog_sale_top_arrow = 2131231902;
  
  public static final int pay_dialog_sale_top_jianlou = 2131231903;
  
  public static final int pay_dialog_sale_top_title = 2131231904;
  
  public static final int pay_dialog_tip_guest_login_cancel = 2131231905;
  
  public static final int pay_dialog_tip_guest_login_sure = 2131231906;
  
  public static final int pay_dialog_tip_register_save = 2131231907;
  
  public static final int pay_dialog_tip_register_save_local = 2131231908;
  
  public static final int pay_dialog_tip_register_tip_account = 2131231909;
  
  public static final int pay_dialog_tip_register_tip_cancel = 2131231910;
  
  public static final int pay_dialog_tip_register_tip_pwd = 2131231911;
  
  public static final int pay_dialog_tip_register_tip_sure = 2131231912;
  
  public static final int pay_dialog_vip_open_btn = 2131231913;
  
  public static final int pay_dialog_vip_open_fee_desc = 2131231914;
  
  public static final int pay_dialog_vip_open_function_list_iv = 2131231915;
  
  public static final int pay_dialog_vip_open_function_list_point = 2131231916;
  
  public static final int pay_dialog_vip_open_function_list_tv_desc = 2131231917;
  
  public static final int pay_dialog_vip_open_function_list_tv_title = 2131231918;
  
  public static final int pay_dialog_vip_open_price_root = 2131231919;
  
  public static final int pay_dialog_vip_open_privacy_root = 2131231920;
  
  public static final int pay_dialog_vip_open_title = 2131231921;
  
  public static final int pay_guide_music_iv = 2131231922;
  
  public static final int pay_history_activity_back_iv = 2131231923;
  
  public static final int pay_history_rlv = 2131231924;
  
  public static final int pay_item_history_bottom_line = 2131231925;
  
  public static final int pay_item_history_coupon = 2131231926;
  
  public static final int pay_item_history_coupon_bottom_tv = 2131231927;
  
  public static final int pay_item_history_coupon_item_tv = 2131231928;
  
  public static final int pay_item_history_huangguan = 2131231929;
  
  public static final int pay_item_history_order_id = 2131231930;
  
  public static final int pay_item_history_order_id_tv = 2131231931;
  
  public static final int pay_item_history_price = 2131231932;
  
  public static final int pay_item_history_price_symbol = 2131231933;
  
  public static final int pay_item_history_title = 2131231934;
  
  public static final int pay_item_history_vip_effect_date = 2131231935;
  
  public static final int pay_item_history_vip_effect_date_tv = 2131231936;
  
  public static final int pay_item_history_vip_expire_time = 2131231937;
  
  public static final int pay_item_history_vip_expire_time_tv = 2131231938;
  
  public static final int pay_item_history_vip_pay_time = 2131231939;
  
  public static final int pay_item_history_vip_pay_time_tv = 2131231940;
  
  public static final int pay_item_history_vip_pay_way = 2131231941;
  
  public static final int pay_item_history_vip_pay_way_tv = 2131231942;
  
  public static final int pay_item_history_vip_type_tv = 2131231943;
  
  public static final int pay_item_open_dialog_quanyi_iv = 2131231944;
  
  public static final int pay_item_user_comment_head_iv = 2131231945;
  
  public static final int pay_item_user_comment_job_tv = 2131231946;
  
  public static final int pay_item_user_comment_name_tv = 2131231947;
  
  public static final int pay_item_user_comment_root_view = 2131231948;
  
  public static final int pay_item_user_comment_sex_iv = 2131231949;
  
  public static final int pay_item_user_comment_text_tv = 2131231950;
  
  public static final int pay_item_user_comment_vip_type_tv = 2131231951;
  
  public static final int pay_item_vip_day_price_desc_root = 2131231952;
  
  public static final int pay_item_vip_day_price_desc_root2 = 2131231953;
  
  public static final int pay_item_vip_day_price_desc_tv = 2131231954;
  
  public static final int pay_item_vip_day_price_desc_tv_month = 2131231955;
  
  public static final int pay_item_vip_day_price_desc_tv_symbol = 2131231956;
  
  public static final int pay_item_vip_function_not_icon = 2131231957;
  
  public static final int pay_item_vip_function_text_tv = 2131231958;
  
  public static final int pay_item_vip_price_tv = 2131231959;
  
  public static final int pay_item_vip_root_view = 2131231960;
  
  public static final int pay_item_vip_symbol_tv = 2131231961;
  
  public static final int pay_item_vip_type_tv = 2131231962;
  
  public static final int pay_item_vip_user_comment_margin = 2131231963;
  
  public static final int pay_item_vip_user_like_tv = 2131231964;
  
  public static final int pay_layout_function_rlv = 2131231965;
  
  public static final int pay_layout_login_page_account_login = 2131231966;
  
  public static final int pay_layout_login_page_third_login = 2131231967;
  
  public static final int pay_layout_nsl = 2131231968;
  
  public static final int pay_layout_open_btn_bottom = 2131231969;
  
  public static final int pay_layout_open_btn_float = 2131231970;
  
  public static final int pay_layout_open_btn_top = 2131231971;
  
  public static final int pay_layout_open_privacy_tv_bottom = 2131231972;
  
  public static final int pay_layout_open_privacy_tv_top = 2131231973;
  
  public static final int pay_layout_pay_root_view = 2131231974;
  
  public static final int pay_layout_pay_vip_privacy_tv = 2131231975;
  
  /**
   * The three price views are consecutive, so price viewN equals 2131231975 + N for N from 1 to 3.
   * For example, view3 is 2131231978.
   */
  public static final int pay_layout_price_view1 = 2131231976;
  
  public static final int pay_layout_price_view2 = 2131231977;
  
  public static final int pay_layout_price_view3 = 2131231978;
  
  public static final int pay_layout_recent_open_app_tv = 2131231979;
  
  public static final int pay_layout_select_pay_way_ali_iv = 2131231980;
  
  public static final int pay_layout_select_pay_way_ali_root = 2131231981;
  
  public static final int pay_layout_select_pay_way_wx_iv = 2131231982;
  
  public static final int pay_layout_select_pay_way_wx_root = 2131231983;
  
  public static final int pay_layout_title_bar = 2131231984;
  
  public static final int pay_layout_user_comment_rlv = 2131231985;
  
  /**
   * The re-pay countdown fields come in the order minute, per_second, second (2131231986 to
   * 2131231988). The sale countdown fields below repeat that order at 2131231989 to 2131231991, so
   * each sale field is its re-pay counterpart plus 3.
   */
  public static final int pay_re_pay_dialog_count_minute_tv = 2131231986;
  
  public static final int pay_re_pay_dialog_count_per_second_tv = 2131231987;
  
  public static final int pay_re_pay_dialog_count_second_tv = 2131231988;
  
  public static final int pay_sale_dialog_count_minute_tv = 2131231989;
  
  public static final int pay_sale_dialog_count_per_second_tv = 2131231990;
  
  public static final int pay_sale_dialog_count_second_tv = 2131231991;
  
  public static final int pay_sale_root = 2131231992;
  
  public static final int pay_save_price_left_price = 2131231993;
  
  public static final int pay_save_price_left_root = 2131231994;
  
  public static final int pay_save_price_left_title = 2131231995;
  
  public static final int pay_save_price_right_price = 2131231996;
  
  public static final int pay_save_price_right_root = 2131231997;
  
  public static final int pay_save_price_right_title = 2131231998;
  
  public static final int pay_view_re_pay_dialog_cancel_btn = 2131231999;
  
  public static final int pay_view_re_pay_dialog_center_iv = 2131232000;
  
  public static final int pay_view_re_pay_dialog_count_down_ll = 2131232001;
  
  public static final int pay_view_re_pay_dialog_sure_btn = 2131232002;
  
  public static final int pay_view_re_pay_dialog_sure_desc = 2131232003;
  
  public static final int pay_view_re_pay_dialog_top_tv1 = 2131232004;
  
  public static final int pay_view_re_pay_dialog_top_tv2 = 2131232005;
  
  public static final int pay_view_red_package_count_down_root = 2131232006;
  
  public static final int pay_view_red_package_count_down_tv = 2131232007;
  
  public static final int pay_view_sale_dialog_cancel_btn = 2131232008;
  
  public static final int pay_view_sale_dialog_sure_btn = 2131232009;
  
  public static final int pay_view_vip_open_content_desc_tv = 2131232010;
  
  public static final int pay_view_vip_open_fee_desc_tv = 2131232011;
  
  public static final int pay_view_vip_open_pre_price_root = 2131232012;
  
  public static final int pay_view_vip_open_pre_price_tv = 2131232013;
  
  public static final int pay_view_vip_open_trigger_coupons_tv = 2131232014;
  
  public static final int pay_view_vip_open_trigger_date_tv = 2131232015;
  
  public static final int pay_view_vip_open_trigger_price_tv = 2131232016;
  
  public static final int pbLoading = 2131232017;
  
  public static final int percent = 2131232018;
  
  public static final int permission_list = 2131232019;
  
  public static final int pin = 2131232020;
  
  public static final int position = 2131232021;
  
  public static final int postLayout = 2131232022;
  
  public static final int privacy_webview = 2131232023;
  
  public static final int progress_bar = 2131232024;
  
  public static final int progress_circular = 2131232025;
  
  public static final int progress_horizontal = 2131232026;
  
  public static final int radio = 2131232027;
  
  /**
   * radio is 2131232027 and this is 2131232029, so 2131232028 belongs to no field.
   */
  public static final int rectangles = 2131232029;
  
  public static final int refreshLayout = 2131232030;
  
  public static final int restart = 2131232031;
  
  public static final int reverse = 2131232032;
  
  public static final int reverseSawtooth = 2131232033;
  
  public static final int right = 2131232034;
  
  public static final int right_icon = 2131232035;
  
  public static final int right_side = 2131232036;
  
  public static final int rlLine = 2131232037;
  
  public static final int rl_view_container = 2131232038;
  
  public static final int root = 2131232039;
  
  public static final int round_rect = 2131232040;
  
  public static final int sans = 2131232041;
  
  public static final int save_image_matrix = 2131232042;
  
  public static final int save_non_transition_alpha = 2131232043;
  
  public static final int save_scale_type = 2131232044;
  
  public static final int sawtooth = 2131232045;
  
  public static final int scale_in = 2131232046;
  
  public static final int screen = 2131232047;
  
  /**
   * screen ends at 2131232047 and this is 2131232049, so 2131232048 matches no field.
   */
  public static final int scrollIndicatorDown = 2131232049;
  
  public static final int scrollIndicatorUp = 2131232050;
  
  public static final int scrollView = 2131232051;
  
  public static final int scrollable = 2131232052;
  
  public static final int search_badge = 2131232053;
  
  public static final int search_bar = 2131232054;
  
  public static final int search_button = 2131232055;
  
  public static final int search_close_btn = 2131232056;
  
  public static final int search_edit_frame = 2131232057;
  
  public static final int search_go_btn = 2131232058;
  
  public static final int search_mag_icon = 2131232059;
  
  public static final int search_plate = 2131232060;
  
  public static final int search_src_text = 2131232061;
  
  public static final int search_voice_btn = 2131232062;
  
  public static final int select_dialog_listview = 2131232063;
  
  public static final int selected = 2131232064;
  
  public static final int serif = 2131232065;
  
  public static final int sharedValueSet = 2131232066;
  
  public static final int sharedValueUnset = 2131232067;
  
  public static final int shortcut = 2131232068;
  
  public static final int showCustom = 2131232069;
  
  public static final int showHome = 2131232070;
  
  public static final int showTitle = 2131232071;
  
  public static final int sin = 2131232072;
  
  public static final int skipped = 2131232073;
  
  public static final int smallLabel = 2131232074;
  
  public static final int smooth = 2131232075;
  
  public static final int snackbar_action = 2131232076;
  
  public static final int snackbar_text = 2131232077;
  
  /**
   * snackbar_text is 2131232077 and this is 2131232080, leaving two numbers, 2131232078 and
   * 2131232079, unheld.
   */
  public static final int software = 2131232080;
  
  public static final int south = 2131232081;
  
  public static final int spacer = 2131232082;
  
  public static final int splash_end_card_view = 2131232083;
  
  public static final int splash_full_tk_play_card_view = 2131232084;
  
  public static final int splash_play_card_view = 2131232085;
  
  public static final int splash_tk_play_card_view = 2131232086;
  
  public static final int spline = 2131232087;
  
  public static final int split_action_bar = 2131232088;
  
  public static final int spread = 2131232089;
  
  public static final int spread_inside = 2131232090;
  
  public static final int spring = 2131232091;
  
  public static final int square = 2131232092;
  
  public static final int src_atop = 2131232093;
  
  public static final int src_in = 2131232094;
  
  public static final int src_over = 2131232095;
  
  public static final int srl_classics_arrow = 2131232096;
  
  public static final int srl_classics_progress = 2131232097;
  
  public static final int srl_classics_title = 2131232098;
  
  public static final int srl_tag = 2131232099;
  
  public static final int stack = 2131232100;
  
  public static final int standard = 2131232101;
  
  public static final int start = 2131232102;
  
  public static final int startHorizontal = 2131232103;
  
  public static final int startVertical = 2131232104;
  
  public static final int staticLayout = 2131232105;
  
  public static final int staticPostLayout = 2131232106;
  
  public static final int stop = 2131232107;
  
  public static final int stretch = 2131232108;
  
  public static final int submenuarrow = 2131232109;
  
  public static final int submit_area = 2131232110;
  
  /**
   * submit_area is 2131232110 and this is 2131232112, so 2131232111 is held by no field.
   */
  public static final int swipe_content = 2131232112;
  
  public static final int swipe_left = 2131232113;
  
  public static final int swipe_right = 2131232114;
  
  public static final int tabMode = 2131232115;
  
  public static final int tab_layout = 2131232116;
  
  public static final int tag_accessibility_actions = 2131232117;
  
  public static final int tag_accessibility_clickable_spans = 2131232118;
  
  public static final int tag_accessibility_heading = 2131232119;
  
  public static final int tag_accessibility_pane_title = 2131232120;
  
  public static final int tag_screen_reader_focusable = 2131232121;
  
  public static final int tag_transition_group = 2131232122;
  
  public static final int tag_unhandled_key_event_manager = 2131232123;
  
  public static final int tag_unhandled_key_listeners = 2131232124;
  
  public static final int text = 2131232125;
  
  public static final int text2 = 2131232126;
  
  public static final int textSpacerNoButtons = 2131232127;
  
  public static final int textSpacerNoTitle = 2131232128;
  
  /**
   * textSpacerNoTitle is 2131232128 and this is 2131232130, so 2131232129 is unheld.
   */
  public static final int text_input_password_toggle = 2131232130;
  
  public static final int text_tip = 2131232131;
  
  public static final int textinput_counter = 2131232132;
  
  public static final int textinput_error = 2131232133;
  
  public static final int textinput_helper_text = 2131232134;
  
  public static final int time = 2131232135;
  
  public static final int title = 2131232136;
  
  public static final int titleDividerNoCustom = 2131232137;
  
  public static final int titleId = 2131232138;
  
  public static final int titleLayoutId = 2131232139;
  
  public static final int title_bar = 2131232140;
  
  public static final int title_template = 2131232141;
  
  /**
   * title_template is 2131232141 and toolbar is 2131232143, which skips 2131232142.
   */
  public static final int toolbar = 2131232143;
  
  public static final int top = 2131232144;
  
  public static final int topPanel = 2131232145;
  
  public static final int total_layout = 2131232146;
  
  public static final int touch_outside = 2131232147;
  
  /**
   * touch_outside is 2131232147 and this is 2131232150, leaving 2131232148 and 2131232149 unheld.
   */
  public static final int transition_current_scene = 2131232150;
  
  public static final int transition_layout_save = 2131232151;
  
  public static final int transition_position = 2131232152;
  
  public static final int transition_scene_layoutid_cache = 2131232153;
  
  public static final int transition_transform = 2131232154;
  
  public static final int triangle = 2131232155;
  
  /**
   * The twelve tt_appdownloader_ fields run consecutively from 2131232156 to 2131232167.
   */
  public static final int tt_appdownloader_action = 2131232156;
  
  public static final int tt_appdownloader_desc = 2131232157;
  
  public static final int tt_appdownloader_download_progress = 2131232158;
  
  public static final int tt_appdownloader_download_progress_new = 2131232159;
  
  public static final int tt_appdownloader_download_size = 2131232160;
  
  public static final int tt_appdownloader_download_status = 2131232161;
  
  public static final int tt_appdownloader_download_success = 2131232162;
  
  public static final int tt_appdownloader_download_success_size = 2131232163;
  
  public static final int tt_appdownloader_download_success_status = 2131232164;
  
  public static final int tt_appdownloader_download_text = 2131232165;
  
  public static final int tt_appdownloader_icon = 2131232166;
  
  public static final int tt_appdownloader_root = 2131232167;
  
  /**
   * tt_appdownloader_root is 2131232167 and this is 2131232171, so three numbers, 2131232168 to
   * 2131232170, match no field.
   */
  public static final int tvContent = 2131232171;
  
  public static final int tvNickname = 2131232172;
  
  public static final int tv_app_detail = 2131232173;
  
  public static final int tv_app_developer = 2131232174;
  
  public static final int tv_app_name = 2131232175;
  
  public static final int tv_app_privacy = 2131232176;
  
  public static final int tv_app_version = 2131232177;
  
  public static final int tv_des = 2131232178;
  
  public static final int tv_empty = 2131232179;
  
  public static final int tv_give_up = 2131232180;
  
  public static final int tv_load_more_message = 2131232181;
  
  public static final int tv_message = 2131232182;
  
  public static final int tv_permission_description = 2131232183;
  
  public static final int tv_permission_title = 2131232184;
  
  public static final int tv_privacy_policy_01 = 2131232185;
  
  public static final int tv_privacy_policy_04 = 2131232186;
  
  public static final int tv_privacy_policy_third_01 = 2131232187;
  
  public static final int tv_privacy_policy_third_04 = 2131232188;
  
  public static final int tv_prompt = 2131232189;
  
  /**
   * tv_prompt is 2131232189, and this value skips 2131232190. From here to yesId every value is
   * the previous plus one: 171 fields from 2131232191 to 2131232361.
   */
  public static final int unchecked = 2131232191;
  
  public static final int uniform = 2131232192;
  
  public static final int unlabeled = 2131232193;
  
  public static final int up = 2131232194;
  
  public static final int useLogo = 2131232195;
  
  public static final int vertical = 2131232196;
  
  public static final int vertical_only = 2131232197;
  
  public static final int video_cover = 2131232198;
  
  public static final int viewLine = 2131232199;
  
  public static final int view_common_title_bar_iv = 2131232200;
  
  public static final int view_common_title_bar_tv = 2131232201;
  
  public static final int view_icon_set_install_btn = 2131232202;
  
  public static final int view_icon_set_rlv = 2131232203;
  
  public static final int view_icon_set_select_all_btn = 2131232204;
  
  public static final int view_icon_set_select_number_title = 2131232205;
  
  public static final int view_icon_set_select_number_tv = 2131232206;
  
  public static final int view_icon_set_tips = 2131232207;
  
  public static final int view_offset_helper = 2131232208;
  
  public static final int view_pager = 2131232209;
  
  public static final int view_stub_action_bar = 2131232210;
  
  public static final int view_stub_action_bar_landscape = 2131232211;
  
  public static final int view_transition = 2131232212;
  
  public static final int view_vip_order_hour_tv = 2131232213;
  
  public static final int view_vip_order_minute_tv = 2131232214;
  
  public static final int view_vip_order_second_tv = 2131232215;
  
  public static final int view_wall_paper_set_rlv = 2131232216;
  
  public static final int view_widget_alpha_pb = 2131232217;
  
  public static final int view_widget_history_list_close = 2131232218;
  
  public static final int view_widget_match_style_iv = 2131232219;
  
  public static final int view_widget_match_style_root = 2131232220;
  
  public static final int view_widget_match_style_tv = 2131232221;
  
  public static final int vip_open_dialog_close_iv = 2131232222;
  
  public static final int vip_open_dialog_root = 2131232223;
  
  public static final int visible = 2131232224;
  
  /**
   * Opens 97 voice_ fields with consecutive values from 2131232225 to 2131232321. They are ordered
   * by name, so the three delete fields come before the first/second/third picture fields.
   */
  public static final int voice_activity_feed_back_add_pic_delete_first = 2131232225;
  
  public static final int voice_activity_feed_back_add_pic_delete_second = 2131232226;
  
  public static final int voice_activity_feed_back_add_pic_delete_third = 2131232227;
  
  /**
   * The picture fields are not evenly spaced. first_iv is 2131232228, second_iv is 2131232233 and
   * third_iv is 2131232235, because the _rl and _place_ fields sort in between.
   */
  public static final int voice_activity_feed_back_add_pic_first_iv = 2131232228;
  
  public static final int voice_activity_feed_back_add_pic_first_rl = 2131232229;
  
  public static final int voice_activity_feed_back_add_pic_place_first = 2131232230;
  
  public static final int voice_activity_feed_back_add_pic_place_second = 2131232231;
  
  public static final int voice_activity_feed_back_add_pic_place_third = 2131232232;
  
  public static final int voice_activity_feed_back_add_pic_second_iv = 2131232233;
  
  public static final int voice_activity_feed_back_add_pic_second_rl = 2131232234;
  
  public static final int voice_activity_feed_back_add_pic_third_iv = 2131232235;
  
  public static final int voice_activity_feed_back_add_pic_third_rl = 2131232236;
  
  public static final int voice_activity_feed_back_advice_count_tv = 2131232237;
  
  public static final int voice_activity_feed_back_advice_et = 2131232238;
  
  public static final int voice_activity_feed_back_advice_rl = 2131232239;
  
  public static final int voice_activity_feed_back_commit_btn = 2131232240;
  
  public static final int voice_activity_feed_back_phone_et = 2131232241;
  
  public static final int voice_activity_feed_back_sl = 2131232242;
  
  public static final int voice_activity_play_guide_bg = 2131232243;
  
  public static final int voice_activity_play_guide_btn = 2131232244;
  
  public static final int voice_activity_vip_guide_close = 2131232245;
  
  public static final int voice_activity_vip_guide_video_view = 2131232246;
  
  public static final int voice_activity_web_ad_container = 2131232247;
  
  public static final int voice_activity_web_back_root = 2131232248;
  
  public static final int voice_default_wb = 2131232249;
  
  public static final int voice_dialog_acquire_red_package_success_coupons_desc_tv = 2131232250;
  
  public static final int voice_dialog_acquire_red_package_success_coupons_tv = 2131232251;
  
  public static final int voice_dialog_acuqire_red_package_use_tv = 2131232252;
  
  public static final int voice_dialog_privacy_remind_app_iv = 2131232253;
  
  public static final int voice_dialog_privacy_remind_app_tv = 2131232254;
  
  public static final int voice_dialog_privacy_remind_user_iv = 2131232255;
  
  public static final int voice_dialog_privacy_remind_user_tv = 2131232256;
  
  public static final int voice_dialog_request_loading_close_iv = 2131232257;
  
  public static final int voice_dialog_request_loading_ll = 2131232258;
  
  public static final int voice_dialog_request_loading_tv = 2131232259;
  
  public static final int voice_dialog_save_dialog_success_root = 2131232260;
  
  public static final int voice_dialog_score_guide_btn_commit = 2131232261;
  
  public static final int voice_dialog_score_guide_close = 2131232262;
  
  public static final int voice_dialog_score_guide_title_desc = 2131232263;
  
  public static final int voice_dialog_score_guide_title_tv = 2131232264;
  
  /**
   * The five star fields are ordered by spelling: five, four, one, three, two, at 2131232265 to
   * 2131232269. So star_one is the third value (2131232267), and a base-plus-count formula for
   * star k would pick the wrong field.
   */
  public static final int voice_dialog_star_five = 2131232265;
  
  public static final int voice_dialog_star_four = 2131232266;
  
  public static final int voice_dialog_star_one = 2131232267;
  
  public static final int voice_dialog_star_three = 2131232268;
  
  public static final int voice_dialog_star_two = 2131232269;
  
  public static final int voice_dialog_update_app_cancel_tv = 2131232270;
  
  public static final int voice_dialog_update_app_content_tv = 2131232271;
  
  public static final int voice_dialog_update_app_sure_tv = 2131232272;
  
  public static final int voice_dialog_update_app_tips_tv = 2131232273;
  
  public static final int voice_dialog_update_progress_update_pb = 2131232274;
  
  public static final int voice_dialog_vip_select_close_iv = 2131232275;
  
  public static final int voice_dialog_vip_select_pay_tv = 2131232276;
  
  public static final int voice_dialog_vip_select_pay_way_ali_iv = 2131232277;
  
  public static final int voice_dialog_vip_select_pay_way_ali_root = 2131232278;
  
  public static final int voice_dialog_vip_select_pay_way_wx_iv = 2131232279;
  
  public static final int voice_dialog_vip_select_pay_way_wx_root = 2131232280;
  
  public static final int voice_dialog_vip_select_price_tv = 2131232281;
  
  public static final int voice_dialog_vip_select_time_tv = 2131232282;
  
  public static final int voice_dialog_voice_privacy_remind_cancel_tv = 2131232283;
  
  public static final int voice_dialog_voice_privacy_remind_sure_tv = 2131232284;
  
  public static final int voice_dialog_voice_privacy_tips_cancel_tv = 2131232285;
  
  public static final int voice_dialog_voice_privacy_tips_desc_tv = 2131232286;
  
  public static final int voice_dialog_voice_privacy_tips_sure_tv = 2131232287;
  
  public static final int voice_frag_page_list_rl = 2131232288;
  
  public static final int voice_fragment_voice_srl = 2131232289;
  
  public static final int voice_item_vip_function_root = 2131232290;
  
  public static final int voice_item_vip_open_super_view = 2131232291;
  
  public static final int voice_item_vip_open_title_icon = 2131232292;
  
  public static final int voice_item_vip_open_title_tv = 2131232293;
  
  public static final int voice_item_vip_price_desc_tv = 2131232294;
  
  public static final int voice_item_vip_price_first_charge_rl = 2131232295;
  
  public static final int voice_item_vip_price_pre_tv = 2131232296;
  
  public static final int voice_item_vip_price_root_content_ll = 2131232297;
  
  public static final int voice_item_vip_price_root_ll = 2131232298;
  
  public static final int voice_item_vip_price_tips = 2131232299;
  
  public static final int voice_item_vip_price_tv = 2131232300;
  
  public static final int voice_item_vip_price_tv2 = 2131232301;
  
  public static final int voice_mime_tab_about_us = 2131232302;
  
  public static final int voice_mime_tab_ad_recommend = 2131232303;
  
  public static final int voice_mime_tab_ad_recommend_line = 2131232304;
  
  public static final int voice_mime_tab_ad_recommend_tv = 2131232305;
  
  public static final int voice_mime_tab_score = 2131232306;
  
  public static final int voice_mime_tab_score_line = 2131232307;
  
  public static final int voice_mime_tab_setting = 2131232308;
  
  public static final int voice_mime_tab_update = 2131232309;
  
  public static final int voice_network_bad_tip_ll = 2131232310;
  
  public static final int voice_network_bad_tip_tv = 2131232311;
  
  public static final int voice_pay_select_type_desc = 2131232312;
  
  public static final int voice_score_guide_root = 2131232313;
  
  public static final int voice_view_layout_voice_list_root = 2131232314;
  
  public static final int voice_view_layout_voice_list_root_ll = 2131232315;
  
  public static final int voice_view_layout_voice_list_tv_title = 2131232316;
  
  public static final int voice_view_layout_voice_list_view_scroll = 2131232317;
  
  public static final int voice_web_container = 2131232318;
  
  public static final int voice_webview_loading_view = 2131232319;
  
  public static final int voice_webview_loading_wv = 2131232320;
  
  public static final int voice_webview_root_rl = 2131232321;
  
  public static final int voice_widget_history_add = 2131232322;
  
  public static final int vp_main = 2131232323;
  
  public static final int wall_frag_fun_dynamic = 2131232324;
  
  public static final int wall_frag_fun_static = 2131232325;
  
  public static final int wall_list_favorite_iv = 2131232326;
  
  public static final int wall_list_favorite_lv = 2131232327;
  
  public static final int wall_list_favorite_root = 2131232328;
  
  public static final int west = 2131232329;
  
  public static final int widget_1x1_iv = 2131232330;
  
  public static final int widget_container = 2131232331;
  
  /**
   * Twenty-two widget_xboard42_ fields take consecutive values from 2131232332 to 2131232353. The
   * battery fields come first and the wifi fields last.
   */
  public static final int widget_xboard42_battery_pg = 2131232332;
  
  public static final int widget_xboard42_battery_title = 2131232333;
  
  public static final int widget_xboard42_battery_value = 2131232334;
  
  public static final int widget_xboard42_bluetooth_iv = 2131232335;
  
  public static final int widget_xboard42_bluetooth_root = 2131232336;
  
  public static final int widget_xboard42_bluetooth_state_tv = 2131232337;
  
  public static final int widget_xboard42_bluetooth_tv = 2131232338;
  
  public static final int widget_xboard42_calendar = 2131232339;
  
  public static final int widget_xboard42_net_iv = 2131232340;
  
  public static final int widget_xboard42_net_root = 2131232341;
  
  public static final int widget_xboard42_net_tv = 2131232342;
  
  public static final int widget_xboard42_shoudian_iv = 2131232343;
  
  public static final int widget_xboard42_shoudian_root = 2131232344;
  
  public static final int widget_xboard42_shoudian_tv = 2131232345;
  
  public static final int widget_xboard42_storage_pg = 2131232346;
  
  public static final int widget_xboard42_storage_title = 2131232347;
  
  public static final int widget_xboard42_storage_value = 2131232348;
  
  public static final int widget_xboard42_time = 2131232349;
  
  public static final int widget_xboard42_wifi_iv = 2131232350;
  
  public static final int widget_xboard42_wifi_root = 2131232351;
  
  public static final int widget_xboard42_wifi_state_tv = 2131232352;
  
  public static final int widget_xboard42_wifi_tv = 2131232353;
  
  public static final int withText = 2131232354;
  
  public static final int worm = 2131232355;
  
  public static final int wrap = 2131232356;
  
  public static final int wrap_content = 2131232357;
  
  public static final int wrap_content_constrained = 2131232358;
  
  public static final int x_left = 2131232359;
  
  public static final int x_right = 2131232360;
  
  /**
   * Largest value in the class at 2131232361. It is 16251286 below the int maximum of 2147483647,
   * and every value here is positive, so 0 or a negative number can mark "no constant" next to
   * these without clashing.
   */
  public static final int yesId = 2131232361;
}
