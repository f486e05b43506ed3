/*
 * Gson target for the tab array, each element a title and category_one_id pair. Only the nested
 * entry is Serializable; the outer holder is not, so it cannot itself go through Java
 * serialization.
 */
package com.dl.niuniu.small.widget.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ModuleDataList {
    @SerializedName("tab") public List<ModuleDataDetailList> data;

    public List<ModuleDataDetailList> getData() {
        return data;
    }

    public void setData(List<ModuleDataDetailList> data) {
        this.data = data;
    }

    /**
     * Same fields and keys as ThemeDataList.MainDataDetailList and
     * WallPaperDataList.WallPaperDataDetailList, but a separate type, so a list of one cannot be
     * assigned to a field expecting another.
     */
    public static class ModuleDataDetailList implements Serializable {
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
