/*
 * Maps 174 names to distinct int values and does nothing else: there are no methods and no mutable
 * state. The values run without gaps from 2131492864 to 2131493037, rising by one per name in the
 * same ASCII order as the names, so the order of the lines and the order of the values agree. Each
 * field is a public static final int set to a literal, which makes it a constant variable. The
 * compiler copies the number into every class that reads it, so a caller sees a changed value only
 * after that caller is compiled again as well.
 */
package com.dl.niuniu.small;

/**
 * Final and without a declared constructor, so it cannot be subclassed, and the implicit
 * constructor yields an object with no instance state; every use goes through the static fields.
 */
public final class R$mipmap {
    /**
     * Lowest value in the class. Any entry's value is 2131492864 plus its position counted from
     * zero: app_common_back_arrow at position 1 is 2131492865, and zhanpai_root_bg at position 173
     * is 2131493037.
     */
    public static final int app_about_us_item_arrow = 2131492864;
    public static final int app_common_back_arrow = 2131492865;
    public static final int app_common_left_arrow = 2131492866;
    public static final int app_help_item_arrow = 2131492867;
    public static final int app_help_tip_icon = 2131492868;
    public static final int app_home_bottom_vip_icon = 2131492869;
    public static final int app_home_mic_center = 2131492870;
    public static final int app_home_tips_center = 2131492871;
    public static final int app_home_top_mine_entrance_icon = 2131492872;
    public static final int app_icon = 2131492873;
    /**
     * The select and unselect entries sit side by side, at 2131492874 and 2131492875, only because
     * their names sort next to each other. Nothing else in the class pairs them, so code that
     * toggles between them should name both constants rather than add or subtract one.
     */
    public static final int app_icon_detail_use_wall_paper_select = 2131492874;
    public static final int app_icon_detail_use_wall_paper_unselect = 2131492875;
    public static final int app_me_item_about_us = 2131492876;
    public static final int app_me_item_ad_recommend = 2131492877;
    public static final int app_me_item_ad_recommend_question = 2131492878;
    public static final int app_me_item_add_zone = 2131492879;
    public static final int app_me_item_add_zone_click = 2131492880;
    public static final int app_me_item_arrow = 2131492881;
    public static final int app_me_item_complain_report = 2131492882;
    public static final int app_me_item_feed_back = 2131492883;
    public static final int app_me_item_help = 2131492884;
    public static final int app_me_item_score = 2131492885;
    public static final int app_me_item_setting = 2131492886;
    public static final int app_me_item_update = 2131492887;
    public static final int app_score_dialog_close_icon = 2131492888;
    public static final int app_score_guide_start_not_select = 2131492889;
    public static final int app_score_guide_start_select = 2131492890;
    public static final int app_set_wall_lock_tip = 2131492891;
    public static final int app_splash_bottom = 2131492892;
    public static final int app_splash_center = 2131492893;
    public static final int app_splash_top = 2131492894;
    public static final int app_tab_mine_select = 2131492895;
    public static final int app_tab_mine_unselect = 2131492896;
    public static final int app_tab_module_select = 2131492897;
    public static final int app_tab_module_unselect = 2131492898;
    public static final int app_tab_theme_select = 2131492899;
    public static final int app_tab_theme_unselect = 2131492900;
    public static final int app_tab_voioce_control_unselect = 2131492901;
    public static final int app_tab_wall_paper_select = 2131492902;
    public static final int app_tab_wall_paper_unselect = 2131492903;
    public static final int app_unregister = 2131492904;
    public static final int app_vip_guide_dialog_lock = 2131492905;
    public static final int app_volume_control_icon = 2131492906;
    public static final int app_widget_photo_select = 2131492907;
    /**
     * Sorts after every app_ name because '_' (0x5F) is below 'n' (0x6E) in ASCII, which is why
     * its value, 2131492908, comes right after app_widget_photo_select at 2131492907.
     */
    public static final int appn_dialog_close = 2131492908;
    public static final int bear_voice_bg1 = 2131492909;
    public static final int bear_voice_bg2 = 2131492910;
    public static final int bear_voice_center_default = 2131492911;
    public static final int call_set_show_btn_bg = 2131492912;
    public static final int cl_backicon_black_1 = 2131492913;
    public static final int cl_backicon_white_1 = 2131492914;
    public static final int common_oval_close_img = 2131492915;
    public static final int common_tip_close = 2131492916;
    public static final int dianzibaji_center = 2131492917;
    public static final int dianzibaji_yingying = 2131492918;
    public static final int feitainlingdong_battery = 2131492919;
    public static final int feitainlingdong_lanya_close = 2131492920;
    public static final int feitainlingdong_lanya_open = 2131492921;
    public static final int feitainlingdong_left_icon = 2131492922;
    public static final int feitainlingdong_net_open = 2131492923;
    public static final int feitainlingdong_right_icon = 2131492924;
    public static final int feitainlingdong_right_icon22 = 2131492925;
    public static final int feitainlingdong_wifi_close = 2131492926;
    public static final int feitainlingdong_wifi_open = 2131492927;
    public static final int frag_me_vip_item_huangguan = 2131492928;
    public static final int function_ad_unlock = 2131492929;
    public static final int function_unlock_vip = 2131492930;
    public static final int history_page_empty_icon = 2131492931;
    public static final int icon_custom_add_btn_left = 2131492932;
    public static final int icon_custom_item_center_arrow = 2131492933;
    public static final int icon_custom_list_add_center = 2131492934;
    /**
     * The six preview entries share their size suffixes with widget_desc_11 to widget_desc_44 in
     * R$string and with widget_provider_1x1 to widget_provider_4x4 in R$xml, but the numbers do
     * not line up across the classes. For example, img_widget_pre_1x1 is 2131492935 while
     * widget_provider_1x1 is 2131820551, so matching entries have to be chosen by name.
     */
    public static final int img_widget_pre_1x1 = 2131492935;
    public static final int img_widget_pre_2x2 = 2131492936;
    public static final int img_widget_pre_2x4 = 2131492937;
    public static final int img_widget_pre_3x3 = 2131492938;
    public static final int img_widget_pre_4x2 = 2131492939;
    public static final int img_widget_pre_4x4 = 2131492940;
    public static final int live_loading = 2131492941;
    public static final int live_loading_cancel = 2131492942;
    public static final int main_bg = 2131492943;
    public static final int main_bg2 = 2131492944;
    public static final int main_bg_white = 2131492945;
    public static final int main_custom_left_icon = 2131492946;
    public static final int main_list_hot_icon = 2131492947;
    public static final int main_list_item_root_bg = 2131492948;
    public static final int main_tab_bg = 2131492949;
    public static final int me_page_ad_market = 2131492950;
    public static final int me_page_user_login_head = 2131492951;
    public static final int me_page_user_not_login_head = 2131492952;
    public static final int note_pad22_root_bg = 2131492953;
    public static final int note_pad42_root_bg = 2131492954;
    public static final int note_pad_pre42_v2 = 2131492955;
    public static final int notepad_pen = 2131492956;
    public static final int ot_common_oval_close_img = 2131492957;
    public static final int pay_login_wx_login_icon = 2131492958;
    public static final int pay_vip_open_dialog_root_bg = 2131492959;
    /**
     * The four numbered entries hold consecutive values, so, as the class stands, entry i for i
     * from 1 to 4 equals pengzhangbattery1 + (i - 1). For example, i = 3 gives 2131492960 + 2 =
     * 2131492962, which is pengzhangbattery3.
     */
    public static final int pengzhangbattery1 = 2131492960;
    public static final int pengzhangbattery2 = 2131492961;
    public static final int pengzhangbattery3 = 2131492962;
    public static final int pengzhangbattery4 = 2131492963;
    public static final int permission_type_detail_back_arrow = 2131492964;
    public static final int photo_wall22_bar = 2131492965;
    public static final int photo_wall22_bg_item1 = 2131492966;
    public static final int photo_wall22_bg_item2 = 2131492967;
    public static final int photo_wall42_bar1 = 2131492968;
    public static final int photo_wall42_bar2 = 2131492969;
    public static final int photo_wall42_bar3 = 2131492970;
    public static final int photo_wall42_bg_item1 = 2131492971;
    public static final int photo_wall42_bg_item2 = 2131492972;
    public static final int photo_wall42_bg_item3 = 2131492973;
    public static final int photo_wall_add_icon = 2131492974;
    public static final int photo_wall_root_bg22 = 2131492975;
    public static final int photo_wall_root_bg42 = 2131492976;
    /**
     * The twelve quickstart entries fill 2131492977 to 2131492988 in name order, so within this
     * class the test value >= quickstart_bilibili && value <= quickstart_zhifubao matches exactly
     * these twelve.
     */
    public static final int quickstart_bilibili = 2131492977;
    public static final int quickstart_douyin = 2131492978;
    public static final int quickstart_kuaishou = 2131492979;
    public static final int quickstart_meituan = 2131492980;
    public static final int quickstart_meituxiuxiu = 2131492981;
    public static final int quickstart_qq = 2131492982;
    public static final int quickstart_taobao = 2131492983;
    public static final int quickstart_wangyinet = 2131492984;
    public static final int quickstart_wangzhe = 2131492985;
    public static final int quickstart_wx = 2131492986;
    public static final int quickstart_xiaohongshu = 2131492987;
    public static final int quickstart_zhifubao = 2131492988;
    public static final int seekbar_oval_icon = 2131492989;
    public static final int select_local_app_top_arrow = 2131492990;
    public static final int shortcut_select_checked = 2131492991;
    public static final int shortcut_select_unchecked = 2131492992;
    public static final int theme_main_title_bg = 2131492993;
    public static final int vip_discount_close = 2131492994;
    public static final int vip_guide_btn_left_icon = 2131492995;
    public static final int vip_order_message_tip_bg = 2131492996;
    public static final int vip_order_root_left_icon = 2131492997;
    public static final int vip_pay_guide_bottom_bg = 2131492998;
    public static final int voice_user_feed_back_add_pic_bg = 2131492999;
    public static final int voice_user_feed_back_delete_icon = 2131493000;
    public static final int voice_user_feed_back_pic_delete = 2131493001;
    public static final int voice_vip_guide1 = 2131493002;
    public static final int voice_vip_guide2 = 2131493003;
    public static final int voice_vip_guide_next = 2131493004;
    public static final int voice_vip_guide_next_use = 2131493005;
    public static final int voice_vip_guide_short_cut = 2131493006;
    public static final int voice_vip_user_root_bg = 2131493007;
    public static final int voice_vip_user_top_desc = 2131493008;
    public static final int wall_down_load_icon = 2131493009;
    public static final int wall_main_title_bg = 2131493010;
    public static final int widget_action_photo_default = 2131493011;
    public static final int widget_bg_action_default = 2131493012;
    public static final int widget_bg_color_action_select = 2131493013;
    public static final int widget_main_title_bg = 2131493014;
    public static final int widget_memorial_day_root_bg = 2131493015;
    public static final int widget_right_close_iv = 2131493016;
    public static final int widget_set_tips_center = 2131493017;
    public static final int widget_set_tips_root_bg = 2131493018;
    public static final int widget_text_color_action_default = 2131493019;
    /**
     * The fourteen xboard entries run from 2131493020 to 2131493033. Because '2' sorts before '4',
     * both xboard22 values come before every xboard42 value.
     */
    public static final int xboard22_caledar = 2131493020;
    public static final int xboard22_time = 2131493021;
    public static final int xboard42_battery = 2131493022;
    public static final int xboard42_bluetooth_select = 2131493023;
    public static final int xboard42_bluetooth_unselect = 2131493024;
    public static final int xboard42_caledar = 2131493025;
    public static final int xboard42_net_slect = 2131493026;
    public static final int xboard42_net_unslect = 2131493027;
    public static final int xboard42_shoudian_select = 2131493028;
    public static final int xboard42_shoudian_unselect = 2131493029;
    public static final int xboard42_storage = 2131493030;
    public static final int xboard42_time = 2131493031;
    public static final int xboard42_wifi_slect = 2131493032;
    public static final int xboard42_wifi_unslect = 2131493033;
    public static final int yaoyaole_bottom_yinying = 2131493034;
    public static final int yaoyaole_center_head = 2131493035;
    public static final int yaoyaole_center_icon = 2131493036;
    /**
     * Highest value in the class, 15990610 below Integer.MAX_VALUE (2147483647). Every constant
     * here is therefore a positive int, and the difference between any two of them fits in an int
     * without overflow.
     */
    public static final int zhanpai_root_bg = 2131493037;
}
