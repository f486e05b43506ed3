/*
 * A serializable holder for the history pages. list starts empty and is filled by the caller, and
 * each entry pairs a 1-based type with its tab title. Both classes implement Serializable, so an
 * entry can travel in a Bundle.
 */
package com.dl.niuniu.small.widget.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the widget history: one per widget size (type 1 to 5).
 */
public class WidgetHistoryDataList implements Serializable {

    public List<WidgetHistoryDetailList> list = new ArrayList<>();

    public static class WidgetHistoryDetailList implements Serializable {
        public int type;
        public String title;

        public WidgetHistoryDetailList(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public int getType() {
            return type;
        }
    }
}
