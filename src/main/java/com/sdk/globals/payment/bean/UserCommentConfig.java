/*
 * Holds a list of user comment entries that Gson fills from the JSON key "list". Each entry
 * carries a head icon, name, comment text, sex, VIP type and job, and reports item type 1 as a
 * BaseItemBean. The outer class only wraps the list. getCommentList returns the field itself, so
 * it is null when the JSON had no "list" key.
 */
package com.sdk.globals.payment.bean;

import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserCommentConfig {

    /**
     * Parsed from "list", so the JSON must use that key rather than commentList.
     */
    @SerializedName("list")
    public List<UserCommentListBean> commentList;

    public List<UserCommentListBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<UserCommentListBean> commentList) {
        this.commentList = commentList;
    }

    public static class UserCommentListBean implements BaseItemBean {

        /**
         * Filled from the JSON key "hear_icon", spelled as it stands; a payload using any other
         * spelling leaves this field null.
         */
        @SerializedName("hear_icon")
        public String hearIcon;

        @SerializedName("name")
        public String name;

        @SerializedName("comment")
        public String comment;

        /**
         * Defaults to 1 when the JSON omits "sex", because Gson runs this class's implicit no-arg
         * constructor and keeps the initializer.
         */
        @SerializedName("sex")
        public int sex = 1;

        @SerializedName("vip_type")
        public String vipType;

        @SerializedName("job")
        public String job;

        /**
         * Every comment entry returns the same constant 1, so all entries share one item type
         * whatever their content.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        public String getComment() {
            return comment;
        }

        public String getHearIcon() {
            return hearIcon;
        }

        public String getJob() {
            return job;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public String getVipType() {
            return vipType;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setHearIcon(String hearIcon) {
            this.hearIcon = hearIcon;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setVipType(String vipType) {
            this.vipType = vipType;
        }
    }
}
