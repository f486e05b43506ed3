/*
 * Maps numeric color codes 1000 through 1016 to drawable resource ids. The map is filled once when
 * the companion object initializes and is read through getColorRes.
 */
package app.widget.core

import android.util.SparseIntArray
import com.dl.niuniu.small.R

interface WidgetColors {

    companion object colorMap {
        val colorResIds: SparseIntArray = SparseIntArray()

        /**
         * 1016 is appended first, out of key order. SparseIntArray.append falls back to a sorted
         * insert when a key is not larger than the last one, so lookups still find every entry.
         */
        init {
            colorResIds.append(1016, R.drawable.widget_color_1016)
            colorResIds.append(1000, R.drawable.widget_color_1000)
            colorResIds.append(1001, R.drawable.widget_color_1001)
            colorResIds.append(1002, R.drawable.widget_color_1002)
            colorResIds.append(1003, R.drawable.widget_color_1003)
            colorResIds.append(1004, R.drawable.widget_color_1004)
            colorResIds.append(1005, R.drawable.widget_color_1005)
            colorResIds.append(1006, R.drawable.widget_color_1006)
            colorResIds.append(1007, R.drawable.widget_color_1007)
            colorResIds.append(1008, R.drawable.widget_color_1008)
            colorResIds.append(1009, R.drawable.widget_color_1009)
            colorResIds.append(1010, R.drawable.widget_color_1010)
            colorResIds.append(1011, R.drawable.widget_color_1011)
            colorResIds.append(1012, R.drawable.widget_color_1012)
            colorResIds.append(1013, R.drawable.widget_color_1013)
            colorResIds.append(1014, R.drawable.widget_color_1014)
            colorResIds.append(1015, R.drawable.widget_color_1015)
        }

        /**
         * 获取颜色值对应的颜色资源Id
         */
        fun getColorRes(color: Int): Int {
            // SparseIntArray.get returns 0 for a code that is not mapped, such as 999 or 1017, so
            // callers get 0 instead of a resource id.
            return colorResIds.get(color)
        }
    }
}
