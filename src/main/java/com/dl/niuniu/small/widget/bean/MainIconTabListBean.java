/*
 * Gson target for a page of icon tabs: entries under list and an ad_index that defaults to 0. Each
 * MainIconTabItemBean implements BaseItemBean with item type 1, so the list can go straight into a
 * multi-type adapter. getImg and getHead put StringDecoder.decode's result in front of the raw
 * field. The other getters return fields unchanged. Only the outer class is Serializable on its
 * own; entries inherit it through BaseItemBean.
 */
package com.dl.niuniu.small.widget.bean;

import app.widget.core.StringDecoder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MainIconTabListBean implements Serializable {
    @SerializedName("list") public List<MainIconTabItemBean> data;
    /**
     * Left at 0 when ad_index is absent, since Gson keeps initializers set by the implicit no-arg
     * constructor. StaticWallListBean uses -1 for the same key.
     */
    @SerializedName("ad_index") public int adIndex = 0;

    public int getAdIndex() {
        return adIndex;
    }

    public List<MainIconTabItemBean> getData() {
        return data;
    }

    public void setAdIndex(int adIndex) {
        this.adIndex = adIndex;
    }

    public void setData(List<MainIconTabItemBean> data) {
        this.data = data;
    }

    /**
     * One tab entry; category_two_id, img, title, author, head and state come straight from the
     * JSON keys named in the annotations.
     */
    public static class MainIconTabItemBean implements BaseItemBean {
        @SerializedName("category_two_id") public String categoryTwoId;
        @SerializedName("img") public String img;
        @SerializedName("title") public String title;
        @SerializedName("author") public String author;
        @SerializedName("head") public String head;
        /**
         * Defaults to 1 when state is missing from the entry.
         */
        @SerializedName("state") public int state = 1;

        public String getAuthor() {
            return author;
        }

        public String getCategoryTwoId() {
            return categoryTwoId;
        }

        public String getHead() {
            // A null head becomes the text null after the prefix, so the result is never null.
            return StringDecoder.decode("") + head;
        }

        public String getImg() {
            // Same rule as getHead: a missing img still produces a non-null string ending in null.
            return StringDecoder.decode("") + img;
        }

        @Override
        public int getItemType() {
            return 1;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        /**
         * Writes categoryTwoId; the parameter keeps the JSON key's spelling.
         */
        public void setCategoryTwoId(String category_two_id) {
            this.categoryTwoId = category_two_id;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
