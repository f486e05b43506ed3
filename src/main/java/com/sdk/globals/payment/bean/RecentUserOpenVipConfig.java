/*
 * Gson reads the JSON array under list into strings; list stays null when the key is absent.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 最近开通vip的用户
 */
public class RecentUserOpenVipConfig {
    @SerializedName("list")
    public ArrayList<String> list;

    public ArrayList<String> getList() {
        return list;
    }
}
