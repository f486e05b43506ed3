/*
 * Models a user parsed from JSON: an id, a registration time string and a nested VIP record with
 * type, vip_p_d string, valid days, open time and experience. getVipInfo never returns null. If no
 * VIP record was parsed, it creates a default one and writes the whole user, serialized by
 * AppHelper.toJson3, into a string preference under a decoded key. Both toString methods build
 * their text from decoded labels and StringBuilderUtil helpers.
 */
package com.sdk.globals.payment.bean;

import app.widget.core.StringBuilderUtil;
import app.widget.core.AppHelper;
import app.widget.core.CommonUtils;
import app.widget.core.StringDecoder;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    public static class VipInfo {

        /**
         * Starts at 0 when the JSON omits vip_type, so a default record created by getVipInfo has
         * type 0.
         */
        @SerializedName("vip_type")
        public int vipType = 0;

        @SerializedName("vip_p_d")
        public String vipPwd;

        @SerializedName("vip_valid_days")
        public int vipValidDays;

        @SerializedName("vip_open_time")
        public long vipOpenTime;

        @SerializedName("vip_experience")
        public long vipExperience;

        public long getVipExperience() {
            return vipExperience;
        }

        public long getVipOpenTime() {
            return vipOpenTime;
        }

        public String getVipPwd() {
            return vipPwd;
        }

        public int getVipType() {
            return vipType;
        }

        public int getVipValidDays() {
            return vipValidDays;
        }

        public void setVipExperience(long vipExperience) {
            this.vipExperience = vipExperience;
        }

        public void setVipOpenTime(long vipOpenTime) {
            this.vipOpenTime = vipOpenTime;
        }

        public void setVipPwd(String vipPwd) {
            this.vipPwd = vipPwd;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public void setVipValidDays(int vipValidDays) {
            this.vipValidDays = vipValidDays;
        }

        /**
         * Appends vipPwd with a single-quote character through appendQuoted, then valid days, open
         * time and experience, and ends with vipType and a closing brace.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            StringBuilderUtil.appendQuoted(builder, vipPwd, '\'', "");
            StringBuilderUtil.appendInt(builder, vipValidDays, "");
            StringBuilderUtil.appendLong(builder, vipOpenTime, "");
            StringBuilderUtil.appendLong(builder, vipExperience, "");
            return builder.append(vipType).append('}').toString();
        }
    }

    @SerializedName("userId")
    public String userId;

    @SerializedName("register_time")
    public String registerTime;

    @SerializedName("vip_info")
    public VipInfo vipInfo;

    public String getRegisterTime() {
        return registerTime;
    }

    public String getUserId() {
        return userId;
    }


    public VipInfo getVipInfo() {
        // The default is created only once. Later calls return the same object without writing the
        // preference again, unless setVipInfo(null) clears it, in which case the next call creates
        // and stores a fresh default.
        if (vipInfo == null) {
            // Assigned before the write so the serialized JSON already contains the default VIP
            // record instead of null.
            vipInfo = new VipInfo();
            // store the user info together with the default VIP info
            CommonUtils.putStringPref(StringDecoder.decode(""), AppHelper.toJson3(this));
        }
        return vipInfo;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVipInfo(VipInfo vipInfo) {
        this.vipInfo = vipInfo;
    }

    /**
     * Reads the vipInfo field directly rather than through getVipInfo, so printing never triggers
     * the preference write. A null record is appended as the text "null".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        StringBuilderUtil.appendQuoted(builder, userId, '\'', "");
        return builder.append(vipInfo).append('\'').append('}').toString();
    }
}
