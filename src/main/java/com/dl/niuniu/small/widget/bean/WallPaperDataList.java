/*
 * Gson target for the tab array of wallpaper categories, each a title and category_one_id pair.
 * Only the nested entry is Serializable; the holder is not.
 */
package com.dl.niuniu.small.widget.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WallPaperDataList {
    @SerializedName("tab") public List<WallPaperDataDetailList> data;

    public List<WallPaperDataDetailList> getData() {
        return data;
    }

    public void setData(List<WallPaperDataDetailList> data) {
        this.data = data;
    }

    /**
     * Same keys as the ModuleDataList and ThemeDataList entries but a separate type, so their
     * lists cannot be mixed.
     */
    public static class WallPaperDataDetailList implements Serializable {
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
