package com.dl.niuniu.small.widget.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.IconDetailItemBean;
import com.dl.niuniu.small.widget.bean.MainIconTabListBean;

import app.widget.core.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

// Parked until ThemeDetailActivity builds (it waits on NativeAdRequester and IconSetActivity).
@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActivityTest {

    @Test
    public void useButtonTakesTheThemeToIconSetting() {
        MainIconTabListBean.MainIconTabItemBean category = new MainIconTabListBean.MainIconTabItemBean();
        category.categoryTwoId = "7";
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), ThemeDetailActivity.class)
                .putExtra(StringDecoder.decode(""), category);
        ThemeDetailActivity activity = Robolectric.buildActivity(ThemeDetailActivity.class, start).setup().get();
        IconDetailItemBean theme = new IconDetailItemBean();
        theme.title = "t";
        theme.state = 0;

        activity.onIconDetailItemClicked(theme);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.act_icon_detail_use_btn).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(IconSetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t", ((IconDetailItemBean) next.getSerializableExtra(StringDecoder.decode(""))).title);
    }
}
