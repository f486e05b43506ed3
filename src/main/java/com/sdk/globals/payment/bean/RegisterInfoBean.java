/*
 * Gson model with public fields; the JSON key android_id maps onto androidId, and the other keys
 * match their field names.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The registration the payment server keeps for a device (found under its OAID or Android id).
 */
public class RegisterInfoBean {

    @SerializedName("userId")
    public String userId;

    @SerializedName("oaid")
    public String oaid;

    @SerializedName("android_id")
    public String androidId;
}
