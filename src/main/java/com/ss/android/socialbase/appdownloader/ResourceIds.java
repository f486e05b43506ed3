/*
 * Hands out the resource ids the download notification is built from: the layout, the views inside
 * it, background and title colours, the action drawable, status icons and text style attributes.
 * Every method returns a constant from R or android.R, except the small-icon method, which reads
 * the host app's icon when it is called.
 */
package com.ss.android.socialbase.appdownloader;

import com.dl.niuniu.small.R;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;

/**
 * The resources of the app downloader's download notification: its layout, the views in it,
 * its icons, and the colours that tell whether the status bar uses the default theme.
 */
public class ResourceIds {

    /** The notification's layout. */
    public static int getResourceIdA() {
        return R.layout.tt_appdownloader_notification_layout;
    }

    /** The root view, coloured on the default theme. */
    public static int getResourceIdF() {
        return R.id.tt_appdownloader_root;
    }

    public static int getResourceIdG() {
        return R.id.tt_appdownloader_download_progress;
    }

    public static int getResourceIdH() {
        return R.id.tt_appdownloader_download_progress_new;
    }

    /** The texts shown once the download is over. */
    public static int getResourceIdI() {
        return R.id.tt_appdownloader_download_success;
    }

    /** The texts shown while downloading. */
    public static int getResourceIdJ() {
        return R.id.tt_appdownloader_download_text;
    }

    public static int getResourceIdK() {
        return R.id.tt_appdownloader_action;
    }

    public static int getResourceIdL() {
        return R.id.tt_appdownloader_icon;
    }

    public static int getResourceIdM() {
        return R.id.tt_appdownloader_desc;
    }

    public static int getResourceIdN() {
        return R.id.tt_appdownloader_download_size;
    }

    public static int getResourceIdO() {
        return R.id.tt_appdownloader_download_success_size;
    }

    public static int getResourceIdP() {
        return R.id.tt_appdownloader_download_status;
    }

    public static int getResourceIdQ() {
        return R.id.tt_appdownloader_download_success_status;
    }

    /** The root's colour on the default theme. */
    public static int getResourceIdR() {
        return R.color.tt_appdownloader_notification_bg;
    }

    public static int getResourceIdS() {
        return R.drawable.tt_appdownloader_action_new_bg;
    }

    /** Icon while downloading. */
    public static int getResourceIdT() {
        return android.R.drawable.stat_sys_download;
    }

    /** Icon while paused or waiting. */
    public static int getResourceIdU() {
        return android.R.drawable.stat_sys_warning;
    }

    /** Icon once the download is over. */
    public static int getResourceIdV() {
        return android.R.drawable.stat_sys_download_done;
    }

    /** The small icon: the host app's icon. */
    public static int getResourceIdW() {
        // Gives 0 while no app context is set, so a caller must treat 0 as no icon; otherwise it
        // returns the icon from the app's ApplicationInfo, which is itself 0 when the manifest
        // declares none.
        return AppContextHolder.getAppContext() == null ? 0 : AppContextHolder.getAppContext().getApplicationInfo().icon;
    }

    /** The title colour of the notification on the default theme. */
    public static int getThemeColorId() {
        return R.color.tt_appdownloader_notification_title_color;
    }

    /** The platform's notification title style. */
    public static int getStyleId() {
        return android.R.style.TextAppearance_Material_Notification_Title;
    }

    /**
     * This and the next method return attribute ids, not a colour or a size; the actual value has
     * to be resolved against a theme or style.
     */
    public static int getColorAttrId() {
        return android.R.attr.textColor;
    }

    public static int getSecondaryAttrId() {
        return android.R.attr.textSize;
    }
}
