/*
 * Gson target for a wallpaper list: entries under list and an ad_index that defaults to -1. Each
 * entry implements BaseItemBean with item type 1 and carries img, title, wall_type and video_url.
 * getImg, getPaperUrl and getVideoUrl put StringDecoder.decode's result in front of the raw field.
 * The toString methods print through concatenation and StringBuilderUtil.
 */
package com.dl.niuniu.small.widget.bean;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StaticWallListBean {
    @SerializedName("list") public List<StaticWallListDetailBean> data;
    /**
     * Stays -1 when ad_index is absent, unlike the 0 in MainIconTabListBean, so a missing value
     * differs from index 0.
     */
    @SerializedName("ad_index") public int adIndex = -1;


    public int getAdIndex() {
        return adIndex;
    }

    public List<StaticWallListDetailBean> getData() {
        return data;
    }

    public void setAdIndex(int adIndex) {
        this.adIndex = adIndex;
    }

    public void setData(List<StaticWallListDetailBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Concatenates a decoded prefix, the list's toString (or null) and a closing brace;
        // adIndex is not printed.
        return StringDecoder.decode("") + data + '}';
    }

    public static class StaticWallListDetailBean implements BaseItemBean {
        @SerializedName("img") public String img;
        @SerializedName("title") public String title;
        /**
         * Defaults to 1 when wall_type is absent.
         */
        @SerializedName("wall_type") public int wallType = 1;
        @SerializedName("video_url") public String videoUrl;

        public String getImg() {
            return StringDecoder.decode("") + img;
        }

        @Override
        public int getItemType() {
            return 1;
        }

        public String getPaperUrl() {
            // Same expression as getImg, so both getters return identical text built from img.
            return StringDecoder.decode("") + img;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoUrl() {
            // A missing video_url gives the prefix followed by the text null, not a null
            // reference.
            return StringDecoder.decode("")+videoUrl;
        }

        public int getWallType() {
            return wallType;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setWallType(int wallType) {
            this.wallType = wallType;
        }

        @Override
        public String toString() {
            // Appends img, title and videoUrl through appendQuoted, then the wallType number and a
            // closing brace.
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            StringBuilderUtil.appendQuoted(builder, img, '\'', "");
            StringBuilderUtil.appendQuoted(builder, title, '\'', "");
            StringBuilderUtil.appendQuoted(builder, videoUrl, '\'', "");
            return builder.append(wallType).append('}').toString();
        }
    }
}
