/*
 * Gson target for the tab array of theme categories, each a title and category_one_id pair. Only
 * the nested entry is Serializable; the holder is not.
 */
package com.dl.niuniu.small.widget.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ThemeDataList {
    @SerializedName("tab") public List<MainDataDetailList> data;

    public List<MainDataDetailList> getData() {
        return data;
    }

    public void setData(List<MainDataDetailList> data) {
        this.data = data;
    }

    /**
     * Shares keys with the ModuleDataList and WallPaperDataList entries but is a distinct type, so
     * lists do not interchange.
     */
    public static class MainDataDetailList implements Serializable {
        @SerializedName("title") public String title;
        @SerializedName("category_one_id") public String categoryOneId;

        public String getCategoryOneId() {
            return categoryOneId;
        }

        public String getTitle() {
            return title;
        }

        public void setCategoryOneId(String category_one_id) {
            this.categoryOneId = category_one_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
