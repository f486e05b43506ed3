/*
 * Checks that WidgetTextColorListAdapter gives each color item its own drawable. Two beans are
 * built from hex strings and shown in a horizontal list. After layout, the GradientDrawable each
 * bean holds must carry that bean's color: red for #FF0000 and green for #00FF00.
 */
package com.dl.niuniu.small.widget.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.bean.WidgetTextColorDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetTextColorListAdapterTest {

    @Test
    public void eachSwatchKeepsItsOwnColor() {
        Application app = RuntimeEnvironment.getApplication();
        WidgetTextColorDetailBean red = new WidgetTextColorDetailBean("#FF0000");
        WidgetTextColorDetailBean green = new WidgetTextColorDetailBean("#00FF00");
        List<BaseItemBean> items = new ArrayList<>();
        items.add(red);
        items.add(green);
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app, RecyclerView.HORIZONTAL, false));
        list.setAdapter(new WidgetTextColorListAdapter(items));
        // Measuring and laying out at 1080 by 300 makes RecyclerView bind both items, so the
        // asserts run after binding.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);

        // getColor returns a ColorStateList, and its default color is the solid fill set on the
        // drawable.
        assertEquals(Color.RED, ((GradientDrawable) red.getBitmap()).getColor().getDefaultColor());
        assertEquals(Color.GREEN, ((GradientDrawable) green.getBitmap()).getColor().getDefaultColor());
    }
}
