package com.dl.niuniu.small.widget.ui.act;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.dl.niuniu.small.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetHistoryActTest {

    @Test
    public void historyScreenHasAPagePerWidgetSize() {
        WidgetHistoryAct act = Robolectric.buildActivity(WidgetHistoryAct.class).setup().get();
        ViewPager pager = act.findViewById(R.id.act_widget_history_vp);
        assertEquals(act.getResources().getStringArray(R.array.widget_history_sizes).length,
                pager.getAdapter().getCount());
    }
}
