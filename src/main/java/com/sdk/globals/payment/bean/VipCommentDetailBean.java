/*
 * Carries one VIP comment entry: a head icon, user name, sex, an age kept as text, and the
 * comment, with the JSON key "comment" filling vipComment. It reports fixed item type 1 as a
 * BaseItemBean. Its toString includes only the icon and the comment.
 */
package com.sdk.globals.payment.bean;

import com.dl.niuniu.small.widget.bean.BaseItemBean;
import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import com.google.gson.annotations.SerializedName;

public class VipCommentDetailBean implements BaseItemBean {

    @SerializedName("user_head_icon")
    public String userHeadIcon;

    @SerializedName("userName")
    public String userName;

    /**
     * Defaults to 0 when the JSON omits "sex", unlike UserCommentConfig entries, which default to
     * 1.
     */
    @SerializedName("sex")
    public int sex = 0;

    @SerializedName("userAge")
    public String userAge;

    /**
     * Mapped from "comment", so the Java field name vipComment never appears in the JSON.
     */
    @SerializedName("comment")
    public String vipComment;

    @Override
    public int getItemType() {
        return 1;
    }

    public String getUserHeadIcon() {
        return userHeadIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserHeadIcon(String userHeadIcon) {
        this.userHeadIcon = userHeadIcon;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVipComment() {
        return vipComment;
    }

    public void setVipComment(String vipComment) {
        this.vipComment = vipComment;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUserAge() {
        return userAge;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    /**
     * Only the head icon and comment are printed. appendQuotedAndClose appends the quoted comment
     * plus the closing brace, and its result is returned as the finished string.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        StringBuilderUtil.appendQuoted(builder, userHeadIcon, '\'', "");
        return StringBuilderUtil.appendQuotedAndClose(builder, vipComment, '\'', '}');
    }
}
