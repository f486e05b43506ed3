/*
 * Maps a tab list payload: the outer bean holds the item list under "list" plus an ad_index
 * integer. Each WidgetTabItemBean carries a title, preview image, layout type, id, type and state.
 * getItemType returns the item's own type field, so the type value from the data, defaulting to 1,
 * decides how the item is typed. sessionId has no SerializedName annotation and is set through its
 * setter.
 */
package com.dl.niuniu.small.widget.bean;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WidgetTabListBean implements Serializable {
    /**
     * The getter returns this same list reference without copying it; it stays null unless Gson or
     * setData fills it.
     */
    @SerializedName("list")
    public List<WidgetTabItemBean> data;
    /**
     * ad_index
     */
    @SerializedName("ad_index")
    public int adIndex;

    public int getAdIndex() {
        return adIndex;
    }

    public void setAdIndex(int adIndex) {
        this.adIndex = adIndex;
    }

    public List<WidgetTabItemBean> getData() {
        return data;
    }

    public void setData(List<WidgetTabItemBean> data) {
        this.data = data;
    }

    /**
     * One tab entry; it implements BaseItemBean so its type value serves as its item type.
     */
    public static class WidgetTabItemBean implements BaseItemBean {
        /**
         * title
         */
        @SerializedName("title")
        public String title;
        /**
         * pre_img
         */
        @SerializedName("pre_img")
        public String preImg;
        /**
         * layout_type
         */
        @SerializedName("layout_type")
        public int layoutType;
        /**
         * id
         */
        @SerializedName("id")
        public String id;
        /**
         * Defaults to 1 and is returned directly by getItemType, so setType also changes the item
         * type.
         */
        @SerializedName("type")
        public int type = 1;
        @SerializedName("state")
        public int state = 1;//默认是1

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the StringDecoder output followed by preImg on each call, while the field keeps
         * the raw value; a null preImg is concatenated as "null".
         */
        public String getPreImg() {
            return StringDecoder.decode("") + preImg;
        }

        public void setPreImg(String preImg) {
            this.preImg = preImg;
        }

        public int getLayoutType() {
            return layoutType;
        }

        public void setLayoutType(int layoutType) {
            this.layoutType = layoutType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Unlike the other item fields, this one carries no SerializedName annotation.
         */
        public String sessionId;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        /**
         * Returns type rather than a constant, so items with different type values report
         * different item types.
         */
        @Override
        public int getItemType() {
            return type;
        }

        /**
         * Writes the raw preImg, not the getPreImg result, and lists title, preImg, layoutType,
         * id, type and state before closing with sessionId and a brace.
         */
        @Override public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            StringBuilderUtil.appendQuotedField(builder, title, '\'', "");
            StringBuilderUtil.appendQuotedField(builder, preImg, '\'', "");
            StringBuilderUtil.appendIntField(builder, layoutType, "");
            StringBuilderUtil.appendQuotedField(builder, id, '\'', "");
            StringBuilderUtil.appendIntField(builder, type, "");
            StringBuilderUtil.appendIntField(builder, state, "");
            return StringBuilderUtil.appendQuotedFieldAndClose(builder, sessionId, '\'', '}');
        }
    }
}
