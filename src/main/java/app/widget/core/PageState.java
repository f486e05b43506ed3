/*
 * Mutable page state with three lists of entries, flags and key/value items, a title, and an
 * optional header count and style toggle. The nested classes are plain public-field containers;
 * only Entry adds a static constant.
 */
package app.widget.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面状态信息。
 */
public final class PageState {
    /**
     * Final and created empty, so it is never null; callers add to it rather than replace it.
     */
    @NonNull
    public final List<Entry> entries = new ArrayList<>();

    @NonNull
    public final List<Flag> flags = new ArrayList<>();

    @NonNull
    public final List<Pair2> items = new ArrayList<>();

    public String title;
    /**
     * Null when no header count has been set.
     */
    @Nullable
    public Counter header;
    @Nullable
    public Toggle style;

    /**
     * 布尔开关信息容器。
     */
    public static final class Toggle {
        public boolean checked;
    }

    /**
     * 数量信息容器。
     */
    public static final class Counter {
        public int count;
    }

    /**
     * 配置条目。
     */
    public static final class Entry {
        public String label;
        public int index;
        public int kind;
        public int size;

        /**
         * Set to 65536 (1 << 16) in the static block, after a call to CommonUtils.isAtLeastS whose
         * result is ignored.
         */
        public static final int DEFAULT_FLAG;

        static {
            CommonUtils.isAtLeastS();
            DEFAULT_FLAG = 65536;
        }
    }

    /**
     * 键值字符串条目。
     */
    public static final class Pair2 {
        public String key;
        public String value;
    }

    /**
     * 布尔标记条目。
     */
    public static final class Flag {
        public boolean enabled;
    }
}
