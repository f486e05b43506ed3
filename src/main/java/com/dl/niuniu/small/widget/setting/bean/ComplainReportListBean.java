/*
 * Wraps the complaint type entries that Gson reads from the type_list key, each entry holding one
 * content string.
 */
package com.dl.niuniu.small.widget.setting.bean;

import app.widget.core.StringDecoder;

import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ComplainReportListBean {
    @SerializedName(value = "type_list")
    public ArrayList<ComplainReportDetailBean> list;

    public static class ComplainReportDetailBean implements BaseItemBean {
        @SerializedName(value = "content")
        public String content;

        public ComplainReportDetailBean(String str) {
            this.content = str;
        }

        public String getContent() {
            return this.content;
        }

        @Override
        public int getItemType() {
            // Every entry returns the same item type, 1, whatever its content.
            return 1;
        }

        public void setContent(String str) {
            this.content = str;
        }
    }

    public ArrayList<ComplainReportDetailBean> getList() {
        return this.list;
    }

    public void setList(ArrayList<ComplainReportDetailBean> arrayList) {
        this.list = arrayList;
    }

    @Override
    public String toString() {
        // With string concatenation a null list prints as "null". Otherwise ArrayList prints its
        // elements, and because ComplainReportDetailBean does not override toString, each element
        // shows in Object's default class-and-hash form rather than as its content.
        return StringDecoder.decode("") + this.list + "}";
    }
}
