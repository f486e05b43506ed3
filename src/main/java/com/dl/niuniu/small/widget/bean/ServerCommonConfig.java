/*
 * Gson target for server-side switches, limits and channel lists. Each int field has an
 * initializer that stays in place when its key is missing, and each list stays null then. Only
 * isOpenFirstSplash and showForcePage turn a flag into a boolean, by comparing it with 1. Every
 * other getter returns the raw value, sometimes under a name that differs from its field.
 */
package com.dl.niuniu.small.widget.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServerCommonConfig {

    @SerializedName("vip_open") public int vipOpen = 1;
    @SerializedName("force_vip") public int forceVip = 1;
    @SerializedName("show_force_page") public int showForcePage = 1;
    /**
     * Read through getForePageType, whose name does not match this field.
     */
    @SerializedName("force_page_life_type") public int forcePageLifeType = 0;
    /**
     * Mapped from vip_short_cut and read through getIsOpenVipShortCut.
     */
    @SerializedName("vip_short_cut") public int isOpenVipShortCut = 1;
    @SerializedName("splash_type") public int splashType = 2;
    @SerializedName("is_open_first_splash") public int isOpenFirstSplash = 0;
    /**
     * These three show limits keep 15, 10 and 10 when the server omits them.
     */
    @SerializedName("native_ad_show_limit") public int nativeAdShowLimit = 15;
    @SerializedName("inter_ad_show_limit") public int interAdShowLimit = 10;
    @SerializedName("splash_ad_show_limit") public int splashAdShowLimit = 10;
    /**
     * Exposed as getAdUnLockCount; 3 when ad_unlock_count is absent.
     */
    @SerializedName("ad_unlock_count") public int adUnlockCount = 3;
    @SerializedName("custom_icon") public ArrayList<String> customIconList;
    @SerializedName("ad_close_channel") public ArrayList<String> adCloseChannelList;
    @SerializedName("shenhe_channel") public ArrayList<String> shenHeChannelList;
    /**
     * A list of strings despite its boolean-style name; isCloseTtEvent() returns this list, or
     * null when the key is missing.
     */
    @SerializedName("is_close_tt")public ArrayList<String> isCloseTtEvent;

    public ArrayList<String> getAdCloseChannelList() {
        return adCloseChannelList;
    }

    public int getAdUnLockCount() {
        return adUnlockCount;
    }

    public ArrayList<String> getCustomIconList() {
        return customIconList;
    }

    public int getForceVip() {
        return forceVip;
    }

    public int getForePageType() {
        return forcePageLifeType;
    }

    public int getInterAdShowLimit() {
        return interAdShowLimit;
    }

    public int getIsOpenVipShortCut() {
        return isOpenVipShortCut;
    }

    public int getNativeAdShowLimit() {
        return nativeAdShowLimit;
    }

    public ArrayList<String> getShenHeChannelList() {
        return shenHeChannelList;
    }

    public int getSplashAdShowLimit() {
        return splashAdShowLimit;
    }

    public int getSplashAdType() {
        return splashType;
    }

    public int getVipOpen() {
        return vipOpen;
    }

    public ArrayList<String> isCloseTtEvent() {
        return isCloseTtEvent;
    }

    public boolean isOpenFirstSplash() {
        // Only the value 1 gives true. The default 0, and any other number such as 2, read as
        // false.
        return isOpenFirstSplash == 1;
    }

    /**
     * The only setter here. The other fields change only through Gson or direct access to the
     * public fields.
     */
    public void setAdCloseChannelList(ArrayList<String> adCloseChannelList) {
        this.adCloseChannelList = adCloseChannelList;
    }

    public boolean showForcePage() {
        // The default of 1 means this returns true unless the server sends show_force_page with
        // another value.
        return showForcePage == 1;
    }
}
