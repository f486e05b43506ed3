/*
 * Declares only constants. There are int codes numbered 0 to 153, with 11 unused, grouped by name
 * prefix into general, controller, event-config and download-model get and set calls. There are
 * also two GET_ codes and a set of String keys. Every field is implicitly public, static and
 * final, so nothing here holds mutable state. The int fields are compile-time constants that the
 * compiler copies into each class that reads them, so a renumbered value reaches those readers
 * only after they are recompiled.
 */
package com.bytedance.sdk.openadsdk.downloadnew.core;

import app.widget.core.StringDecoder;

/**
 * tt download field
 */
public interface TTDownloadField {

    /**
     * call other
     */
    int CALL_SHOW_INSTALL_DIALOG = 0;
    /**
     * From here through 10 each code is one more than the line above. Values within the CALL_
     * group stay distinct, so a reader that compares an int against them can tell every CALL_ code
     * apart.
     */
    int CALL_OBTAIN_SDK_VERSION = 1;
    int CALL_IS_INTERCEPT_EVENT = 2;
    int CALL_REMOVE_LOG_HANDLER = 3;
    int CALL_UN_BIND = 4;
    int CALL_BIND = 5;
    int CALL_IS_DOWNLOADING = 6;
    int CALL_CLEAR_ALL_DATA = 7;
    int CALL_CANCEL = 8;
    int CALL_ADD_LOG_HANDLER = 9;
    int CALL_SYNC_CONFIG = 10;
    /**
     * No constant in this interface takes the value 11, so the numbering jumps from 10 to 12 here.
     */
    int CALL_TRY_OPEN_MARKET = 12;
    int CALL_WEB_TRY_START_DOWNLOAD = 13;
    int CALL_WEBVIEW_BIND = 14;
    int CALL_IS_MARKET_URI = 15;
    /**
     * Like every int field here, this is a constant expression, so it can serve as a case label in
     * a switch over an int code.
     */
    int CALL_ACTION_5_PARAMS = 16;
    int CALL_ACTION_7_PARAMS = 17;
    int CALL_WEBVIEW_UNBIND = 18;
    int CALL_IS_DOWNLOAD_INFO_EXISTED = 19;
    int CALL_INIT = 20;
    int CALL_IS_PURE_ENHANCED_MODE_OPENED = 21;
    int CALL_CHECK_PURE_ENHANCED_MODE_ENABLED = 22;
    /**
     * The CALL_BUILD_ codes (23, 25, 29, 32, 56 and 80) are interleaved with other calls rather
     * than grouped. Finding them by name prefix works; a single value range does not hold them.
     */
    int CALL_BUILD_AD_DOWNLOAD_MODEL = 23;
    int CALL_UPDATE_DOWNLOAD_MODE = 24;
    int CALL_BUILD_DOWNLOAD_CONTROLLER = 25;
    /**
     * Three codes name a download mode: CALL_UPDATE_DOWNLOAD_MODE (24), this one (26) and
     * CALL_CONTROLLER_SET_DOWNLOAD_MODE (43). Each has its own value, so picking the wrong name
     * selects a different code.
     */
    int CALL_SET_DOWNLOAD_MODE = 26;
    int CALL_GET_DOWNLOAD_MODE = 27;
    int CALL_SET_ENABLE_OPPO_AUTO_DOWNLOAD = 28;
    int CALL_BUILD_DOWNLOAD_EVENT_CONFIG = 29;
    int CALL_SET_DOWNLOAD_SCENE = 30;
    int CALL_SET_IS_SHOW_TOAST = 31;
    int CALL_BUILD_ALL_PARAMETER_DOWNLOAD_CONTROLLER = 32;
    /**
     * Codes 33 through 55 carry the CALL_CONTROLLER_ prefix. A property's getter and setter are
     * not adjacent: GET_LINK_MODE is 33 while SET_LINK_MODE is 44.
     */
    int CALL_CONTROLLER_GET_LINK_MODE = 33;
    int CALL_CONTROLLER_IS_ENABLE_BACK_DIALOG = 34;
    int CALL_CONTROLLER_IS_ADD_TO_DOWNLOAD_MANAGE = 35;
    int CALL_CONTROLLER_GET_EXTRA_CLICK_OPERATION = 36;
    int CALL_CONTROLLER_IS_ENABLE_MULTIPLE_DOWNLOAD = 37;
    int CALL_CONTROLLER_GET_DOWNLOAD_CHUNK_COUNT = 38;
    int CALL_CONTROLLER_SHOULD_USE_NEW_WEB_VIEW = 39;
    int CALL_CONTROLLER_GET_INTERCEPT_FLAG = 40;
    int CALL_CONTROLLER_GET_EXTRA_JSON = 41;
    int CALL_CONTROLLER_GET_EXTRA_OBJECT = 42;
    int CALL_CONTROLLER_SET_DOWNLOAD_MODE = 43;
    int CALL_CONTROLLER_SET_LINK_MODE = 44;
    int CALL_CONTROLLER_ENABLE_SHOW_COMPLIANCE_DIALOG = 45;
    int CALL_CONTROLLER_SET_ENABLE_SHOW_COMPLIANCE_DIALOG = 46;
    int CALL_CONTROLLER_IS_AUTO_DOWNLOAD_ON_CARD_SHOW = 47;
    int CALL_CONTROLLER_ENABLE_NEW_ACTIVITY = 48;
    int CALL_CONTROLLER_SET_IS_AUTO_DOWNLOAD_ON_CARD_SHOW = 49;
    int CALL_CONTROLLER_SET_ENABLE_NEW_ACTIVITY = 50;
    int CALL_CONTROLLER_ENABLE_AH = 51;
    int CALL_CONTROLLER_ENABLE_AM = 52;
    int CALL_CONTROLLER_SET_EXTRA_OBJECT = 53;
    int CALL_CONTROLLER_SET_EXTRA_JSON = 54;
    int CALL_CONTROLLER_ENABLE_OPPO_AUTO_DOWNLOAD = 55;
    /**
     * This event-config builder code closes the controller run at 56, one below the first
     * CALL_EVENT_CONFIG_ code.
     */
    int CALL_BUILD_ALL_PARAMETER_DOWNLOAD_EVENT_CONFIG = 56;

    /**
     * Codes 57 through 79 carry the CALL_EVENT_CONFIG_ prefix. Getter-style names (GET_ and IS_)
     * take 57 to 71, and setters take 72 to 79.
     */
    int CALL_EVENT_CONFIG_GET_REFER = 57;
    int CALL_EVENT_CONFIG_GET_CLICK_BUTTON_TAG = 58;
    int CALL_EVENT_CONFIG_GET_CLICK_ITEM_TAG = 59;
    int CALL_EVENT_CONFIG_GET_CLICK_LABEL = 60;
    int CALL_EVENT_CONFIG_GET_CLICK_START_LABEL = 61;
    int CALL_EVENT_CONFIG_GET_CLICK_PAUSE_LABEL = 62;
    int CALL_EVENT_CONFIG_GET_CLICK_CONTINUE_LABEL = 63;
    int CALL_EVENT_CONFIG_GET_CLICK_INSTALL_LABEL = 64;
    int CALL_EVENT_CONFIG_GET_STORAGE_DENY_LABEL = 65;
    int CALL_EVENT_CONFIG_GET_EXTRA_EVENT_OBJECT = 66;
    int CALL_EVENT_CONFIG_GET_DOWNLOAD_SCENE = 67;
    int CALL_EVENT_CONFIG_IS_ENABLE_CLICK_EVENT = 68;
    int CALL_EVENT_CONFIG_IS_ENABLE_V3_EVENT = 69;
    int CALL_EVENT_CONFIG_GET_EXTRA_JSON = 70;
    int CALL_EVENT_CONFIG_GET_PARAMS_JSON = 71;
    int CALL_EVENT_CONFIG_SET_EXTRA_EVENT_OBJECT = 72;
    int CALL_EVENT_CONFIG_SET_CLICK_BUTTON_TAG = 73;
    int CALL_EVENT_CONFIG_SET_EXTRA_JSON = 74;
    int CALL_EVENT_CONFIG_SET_PARAMS_JSON = 75;
    int CALL_EVENT_CONFIG_SET_CLICK_ITEM_TAG = 76;
    int CALL_EVENT_CONFIG_SET_DOWNLOAD_SCENE = 77;
    int CALL_EVENT_CONFIG_SET_REFER = 78;
    int CALL_EVENT_CONFIG_SET_QUICK_APP_EVENT_TAG = 79;

    /**
     * Its value, 80, is one past the last event-config setter and one below the first
     * download-model getter.
     */
    int CALL_BUILD_ALL_PARAM_DOWNLOAD_MODEL = 80;

    //downloadmodel get
    int CALL_DOWNLOAD_MODEL_GET_ID = 81;
    /**
     * Getter-style download-model codes run from 81 to 122 without gaps. Their verbs include IS_,
     * FORCE_, NEED_ and others, not only GET_, so the prefix alone does not mark a getter.
     */
    int CALL_DOWNLOAD_MODEL_GET_MD5 = 82;
    int CALL_DOWNLOAD_MODEL_GET_EXPECT_FILE_LENGTH = 83;
    int CALL_DOWNLOAD_MODEL_GET_EXTRA_VALUE = 84;
    int CALL_DOWNLOAD_MODEL_GET_DOWNLOAD_URL = 85;
    int CALL_DOWNLOAD_MODEL_GET_BACKUP_URLS = 86;
    int CALL_DOWNLOAD_MODEL_GET_NOTIFICATION_JUMP_URL = 87;
    int CALL_DOWNLOAD_MODEL_GET_NAME = 88;
    int CALL_DOWNLOAD_MODEL_GET_MIME_TYPE = 89;
    int CALL_DOWNLOAD_MODEL_GET_HEADERS = 90;
    int CALL_DOWNLOAD_MODEL_IS_SHOW_TOAST = 91;
    int CALL_DOWNLOAD_MODEL_IS_SHOW_NOTIFICATION = 92;
    int CALL_DOWNLOAD_MODEL_IS_NEED_WIFI = 93;
    int CALL_DOWNLOAD_MODEL_IS_IN_EXTERNAL_PUBLIC_DIR = 94;
    int CALL_DOWNLOAD_MODEL_IS_VISIBLE_IN_DOWNLOADS_UI = 95;
    int CALL_DOWNLOAD_MODEL_GET_FILE_PATH = 96;
    int CALL_DOWNLOAD_MODEL_GET_FILE_NAME = 97;
    int CALL_DOWNLOAD_MODEL_FORCE_WIFI = 98;
    int CALL_DOWNLOAD_MODEL_GET_DOWNLOAD_SETTINGS = 99;
    int CALL_DOWNLOAD_MODEL_FORCE_HIDE_TOAST = 100;
    int CALL_DOWNLOAD_MODEL_FORCE_HIDE_NOTIFICATION = 101;
    int CALL_DOWNLOAD_MODEL_NEED_INDEPENDENT_PROCESS = 102;
    int CALL_DOWNLOAD_MODEL_GET_VERSION_CODE = 103;
    int CALL_DOWNLOAD_MODEL_GET_VERSION_NAME = 104;
    int CALL_DOWNLOAD_MODEL_IS_AD = 105;
    int CALL_DOWNLOAD_MODEL_GET_LOG_EXTRA = 106;
    int CALL_DOWNLOAD_MODEL_GET_PACKAGE_NAME = 107;
    int CALL_DOWNLOAD_MODEL_GET_APP_ICON = 108;
    int CALL_DOWNLOAD_MODEL_GET_DEEP_LINK = 109;
    int CALL_DOWNLOAD_MODEL_GET_CLICK_TRACK_URL = 110;
    int CALL_DOWNLOAD_MODEL_GET_EXTRA = 111;
    int CALL_DOWNLOAD_MODEL_GET_MODEL_TYPE = 112;
    int CALL_DOWNLOAD_MODEL_GET_QUICK_APP_MODEL = 113;

    int CALL_DOWNLOAD_MODEL_AUTO_INSTALL_WITHOUT_NOTIFICATION = 114;
    int CALL_DOWNLOAD_MODEL_SHOULD_DOWNLOAD_WITH_PATCH_APPLY = 115;

    int CALL_DOWNLOAD_MODEL_GET_EXECUTOR_GROUP = 116;
    int CALL_DOWNLOAD_MODEL_GET_FUNNEL_TYPE = 117;
    int CALL_DOWNLOAD_MODEL_GET_START_TOAST = 118;
    int CALL_DOWNLOAD_MODEL_GET_SDK_MONITOR_SCENE = 119;
    int CALL_DOWNLOAD_MODEL_IS_AUTO_INSTALL = 120;
    int CALL_DOWNLOAD_MODEL_DISTINCT_DIR = 121;
    /**
     * 122 is the highest getter-style download-model code. Everything from 123 to 153 is taken by
     * setters, so the lowest int value above every CALL_ code here is 154.
     */
    int CALL_DOWNLOAD_MODEL_ENABLE_PAUSE = 122;//获取是否需要支持下载暂停的功能



    //downloadmodel set
    int CALL_DOWNLOAD_MODEL_SET_MD5 = 123;
    /**
     * A setter's value cannot be computed from its getter's value. MD5 is 82 and 123, a gap of 41,
     * while NEED_WIFI is 93 and 125, a gap of 32.
     */
    int CALL_DOWNLOAD_MODEL_SET_EXPECT_FILE_LENGTH = 124;
    int CALL_DOWNLOAD_MODEL_SET_NEED_WIFI = 125;
    int CALL_DOWNLOAD_MODEL_SET_IS_SHOW_TOAST = 126;
    int CALL_DOWNLOAD_MODEL_SET_EXTRA_VALUE = 127;
    /**
     * This setter's name ends in APP_NAME while the matching-looking getter is
     * CALL_DOWNLOAD_MODEL_GET_NAME (88). A search by exact suffix finds one but not the other.
     */
    int CALL_DOWNLOAD_MODEL_SET_APP_NAME = 128;
    int CALL_DOWNLOAD_MODEL_SET_EXTRA = 129;
    int CALL_DOWNLOAD_MODEL_SET_START_TOAST = 130;
    int CALL_DOWNLOAD_MODEL_SET_SDK_MONITOR_SCENE = 131;
    int CALL_DOWNLOAD_MODEL_SET_ID = 132;
    int CALL_DOWNLOAD_MODEL_SET_IS_AD = 133;
    int CALL_DOWNLOAD_MODEL_SET_MODEL_TYPE = 134;
    int CALL_DOWNLOAD_MODEL_SET_LOG_EXTRA = 135;
    int CALL_DOWNLOAD_MODEL_SET_PACKAGE_NAME = 136;
    int CALL_DOWNLOAD_MODEL_SET_APP_ICON = 137;
    int CALL_DOWNLOAD_MODEL_SET_DEEP_LINK = 138;
    int CALL_DOWNLOAD_MODEL_SET_CLICK_TRACK_URL = 139;
    int CALL_DOWNLOAD_MODEL_SET_DOWNLOAD_URL = 140;
    int CALL_DOWNLOAD_MODEL_SET_BACKUP_URLS = 141;
    int CALL_DOWNLOAD_MODEL_SET_NOTIFICATION_JUMP_URL = 142;
    int CALL_DOWNLOAD_MODEL_SET_MIME_TYPE = 143;
    int CALL_DOWNLOAD_MODEL_SET_HEADERS = 144;
    int CALL_DOWNLOAD_MODEL_SET_IS_SHOW_NOTIFICATION = 145;
    int CALL_DOWNLOAD_MODEL_SET_FILE_PATH = 146;
    int CALL_DOWNLOAD_MODEL_SET_FILE_NAME = 147;
    int CALL_DOWNLOAD_MODEL_SET_NEED_INDEPENDENT_PROCESS = 148;
    int CALL_DOWNLOAD_MODEL_SET_VERSION_CODE = 149;
    int CALL_DOWNLOAD_MODEL_SET_VERSION_NAME = 150;
    int CALL_DOWNLOAD_MODEL_SET_QUICK_APP_MODEL = 151;

    /**
     * These last two setters make 153 the highest CALL_ value. Not every getter has a setter:
     * EXECUTOR_GROUP (116) and DISTINCT_DIR (121) have none.
     */
    int CALL_DOWNLOAD_MODEL_SET_AUTO_INSTALL_WITHOUT_NOTIFICATION = 152;
    int CALL_DOWNLOAD_MODEL_SET_FUNNEL_TYPE = 153;


    /**
     * These two GET_ codes reuse 0 and 1, the same values as CALL_SHOW_INSTALL_DIALOG and
     * CALL_OBTAIN_SDK_VERSION. An int alone cannot tell a GET_ code from a CALL_ code; only the
     * context in which it is passed can.
     */
    int GET_DOWNLOAD_PATH = 0;
    int GET_IS_DOWNLOAD_STORAGE = 1;


    /**
     * Unlike the int codes, these String fields are not constant expressions, because their
     * initializers call a method. They cannot be switch case labels and are read at run time
     * rather than copied into readers. The first read of any of them initializes the interface,
     * which runs every decode call below in declaration order. An exception thrown by decode
     * reaches that first reader as ExceptionInInitializerError.
     */
    String TT_DOWNLOAD_URL = StringDecoder.decode("");
    String TT_DOWNLOAD_MODEL = StringDecoder.decode("");
    String TT_DOWNLOAD_STATUSCHANGE_LISTENER = StringDecoder.decode("");
    String TT_ITEM_CLICK_LISTENER = StringDecoder.decode("");
    String TT_DOWNLOAD_BUTTON_CLICK_LISTENER = StringDecoder.decode("");
    String TT_DOWNLOAD_EVENT_CONFIG = StringDecoder.decode("");
    String TT_DOWNLOAD_CONTROLLER = StringDecoder.decode("");
    String TT_HASHCODE = StringDecoder.decode("");
    String TT_ACTIVITY = StringDecoder.decode("");
    String TT_EXIT_INSTALL_LISTENER = StringDecoder.decode("");
    String TT_TAG_INTERCEPT = StringDecoder.decode("");
    String TT_LABEL = StringDecoder.decode("");
    String TT_META = StringDecoder.decode("");
    String TT_HID = StringDecoder.decode("");
    String TT_ID = StringDecoder.decode("");
    String TT_ACTION_TYPE_BUTTON = StringDecoder.decode("");
    String TT_FORCE = StringDecoder.decode("");
    String TT_ONEVENT_LOG_HANDLER = StringDecoder.decode("");
    String TT_LOG_EXTRA = StringDecoder.decode("");
    String TT_IS_DISABLE_DIALOG = StringDecoder.decode("");
    String TT_USERAGENT = StringDecoder.decode("");
    String TT_URI = StringDecoder.decode("");
    String TT_DOWNLOAD_PATH = StringDecoder.decode("");
    String TT_MATE_IS_EMPTY = StringDecoder.decode("");
    String TT_APP_ICON = StringDecoder.decode("");
    String TT_IS_SHOW_NOTIFICATION = StringDecoder.decode("");
    //在下载完成后自动安装且不显示通知栏
    String TT_IS_AUTO_INSTALL_WITHOUT_NOTIFICATION = StringDecoder.decode("");
    /**
     * TT_EXTRA_JSON is a separate field from TT_EVENT_CONFIG_EXTRA_JSON further down. Each has its
     * own decode call, so code must pick the one that matches its group.
     */
    String TT_EXTRA_JSON = StringDecoder.decode("");
    String TT_DOWNLOAD_SETTINGS = StringDecoder.decode("");
    String TT_FILE_PATH = StringDecoder.decode("");
    String TT_APP_NAME = StringDecoder.decode("");
    String TT_PACKAGE_NAME = StringDecoder.decode("");
    String TT_IS_NEED_INDEPENDENT_PROCESS = StringDecoder.decode("");
    String TT_OPEN_URL = StringDecoder.decode("");
    String TT_WEB_TITLE = StringDecoder.decode("");
    String TT_WEB_URL = StringDecoder.decode("");
    String TT_AUTO_OPEN = StringDecoder.decode("");
    /**
     * Only one key names the download mode, while three int codes (24, 26 and 43) do. Keys and
     * codes therefore do not pair one to one.
     */
    String TT_DOWNLOAD_MODE = StringDecoder.decode("");
    String TT_IS_HAVE_DOWNLOAD_SDK_CONFIG = StringDecoder.decode("");
    String TT_IS_ENABLE_AH = StringDecoder.decode("");
    String TT_IS_ENABLE_AM = StringDecoder.decode("");
    String TT_IS_ENABLE_OPPO_AUTO_DOWNLOAD = StringDecoder.decode("");
    String TT_TAG = StringDecoder.decode("");
    String TT_CLICK_BUTTON_TAG = StringDecoder.decode("");
    String TT_CLICK_ITEM_TAG = StringDecoder.decode("");
    String TT_LABEL_CLICK_START = StringDecoder.decode("");
    String TT_LABEL_CLICK_CONTINUE = StringDecoder.decode("");
    String TT_LABEL_CLICK_PAUSE = StringDecoder.decode("");
    String TT_LABEL_STORAGE_DENY = StringDecoder.decode("");
    String TT_LABEL_CLICK_INSTALL = StringDecoder.decode("");
    String TT_IS_ENABLE_CLICK_EVENT = StringDecoder.decode("");
    String TT_IS_ENABLE_V3_EVENT = StringDecoder.decode("");
    String TT_EXTRA_EVENT_OBJECT = StringDecoder.decode("");
    String TT_DOWNLOAD_SCENE = StringDecoder.decode("");
    String TT_IS_SHOW_TOAST = StringDecoder.decode("");
    String TT_LINK_MODE = StringDecoder.decode("");
    String TT_IS_ENABLE_BACK_DIALOG = StringDecoder.decode("");
    String TT_IS_ADD_TO_DOWNLOAD_MANAGE = StringDecoder.decode("");
    String TT_EXTRA_OPERATION = StringDecoder.decode("");
    String TT_SHOULD_USE_NEW_WEB_VIEW = StringDecoder.decode("");
    String TT_INTERCEPT_FLAG = StringDecoder.decode("");
    String TT_EXTRA_OBJECT = StringDecoder.decode("");
    String TT_ENABLE_SHOW_COMPLIANCE_DIALOG = StringDecoder.decode("");
    String TT_IS_AUTO_DOWNLOAD_ON_CARD_SHOW = StringDecoder.decode("");
    String TT_ENABLE_NEW_ACTIVITY = StringDecoder.decode("");
    String TT_CLICK_LABEL = StringDecoder.decode("");
    String TT_REFER = StringDecoder.decode("");
    String TT_PARAMS_JSON = StringDecoder.decode("");
    String TT_EVENT_CONFIG_EXTRA_JSON = StringDecoder.decode("");
    String TT_QUICK_APP_EVENT_TAG = StringDecoder.decode("");
    /**
     * The keys from here to the end match download-model codes above by name. For example, TT_MD5
     * lines up with CALL_DOWNLOAD_MODEL_GET_MD5 (82) and SET_MD5 (123). Nothing in this interface
     * links a key to a code beyond that shared name.
     */
    String TT_EXPECT_FILE_LENGTH = StringDecoder.decode("");
    String TT_MD5 = StringDecoder.decode("");
    String TT_EXTRA_VALUE = StringDecoder.decode("");
    String TT_IS_AD = StringDecoder.decode("");
    String TT_MODEL_TYPE = StringDecoder.decode("");
    String TT_CLICK_TRACK_URL = StringDecoder.decode("");
    String TT_BACK_UP_URLS = StringDecoder.decode("");
    String TT_NOTIFICATION_JUMP_URL = StringDecoder.decode("");
    String TT_MIME_TYPE = StringDecoder.decode("");
    String TT_HEADERS = StringDecoder.decode("");
    String TT_NEED_WIFI = StringDecoder.decode("");
    String TT_FILE_NAME = StringDecoder.decode("");
    String TT_VERSION_CODE = StringDecoder.decode("");
    String TT_VERSION_NAME = StringDecoder.decode("");
    /**
     * Two keys share the TT_QUICK_APP_MODEL_ prefix, while the codes hold a single quick-app-model
     * getter (113) and setter (151).
     */
    String TT_QUICK_APP_MODEL_OPEN_URL = StringDecoder.decode("");
    String TT_QUICK_APP_MODEL_EXTRA_DATA = StringDecoder.decode("");
    String TT_EXECUTOR_GROUP = StringDecoder.decode("");
    String TT_START_TOAST = StringDecoder.decode("");
    String TT_SDK_MONITOR_SCENE = StringDecoder.decode("");
    String TT_AUTO_INSTALL = StringDecoder.decode("");
    String TT_DISTINCT_DIR = StringDecoder.decode("");
    String TT_ENABLE_PAUSE = StringDecoder.decode("");
    /**
     * TT_FUNNEL_TYPE is the last field. Its name matches CALL_DOWNLOAD_MODEL_GET_FUNNEL_TYPE (117)
     * and CALL_DOWNLOAD_MODEL_SET_FUNNEL_TYPE (153).
     */
    String TT_FUNNEL_TYPE = StringDecoder.decode("");

}
