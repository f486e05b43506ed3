/*
 * Wraps a Gson-parsed "list" of VIP function detail entries, each holding a title, text,
 * description and image URL. Each entry reports the fixed item type 1. getList returns the field
 * itself, null when the key is absent.
 */
package com.sdk.globals.payment.bean;

import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipUserFunctionConfig {

    @SerializedName("list")
    public List<VipFunctionDetailBean> list;

    public List<VipFunctionDetailBean> getList() {
        return list;
    }

    public void setList(List<VipFunctionDetailBean> list) {
        this.list = list;
    }

    public static class VipFunctionDetailBean implements BaseItemBean {

        @SerializedName("desc")
        public String desc;

        @SerializedName("text")
        public String text;

        @SerializedName("title")
        public String title;

        /**
         * Filled from the JSON key "img", so a payload sending "imgUrl" leaves this null.
         */
        @SerializedName("img")
        public String imgUrl;

        public String getDesc() {
            return desc;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * Constant 1, independent of the entry's content.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
