/*
 * Checks that taking a loaded theme and tapping the use button opens IconSetActivity with that
 * theme in the intent. The activity is built without onCreate. The test sets its layout and
 * category by hand, then hands it a theme through onIconDetailItemClicked.
 */
package com.dl.niuniu.small.widget.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.IconDetailItemBean;
import com.dl.niuniu.small.widget.bean.MainIconTabListBean;

import app.widget.core.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActivityTest {

    @Test
    public void useButtonTakesTheThemeToIconSetting() {
        MainIconTabListBean.MainIconTabItemBean category = new MainIconTabListBean.MainIconTabItemBean();
        category.categoryTwoId = "7";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ThemeDetailActivity.class)
                .putExtra(StringDecoder.decode(""), category);
        // onCreate's first request goes to a hidden URL that OkHttp rejects, so the page is laid out
        // as onCreate lays it out and the loaded theme is handed over as the detail request hands it
        ThemeDetailActivity activity = Robolectric.buildActivity(ThemeDetailActivity.class, start).get();
        // The detail layout is set by hand so findViewById can find the use button, since onCreate
        // never runs.
        activity.setContentView(R.layout.activity_icon_detail);
        // categoryItem is set directly, because nothing else fills it when onCreate is skipped.
        activity.categoryItem = category;
        IconDetailItemBean theme = new IconDetailItemBean();
        theme.title = "t";
        theme.state = 0;

        // The theme is handed over through the same method the loaded detail goes through before
        // the use button is pressed.
        activity.onIconDetailItemClicked(theme);
        activity.findViewById(R.id.act_icon_detail_use_btn).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(IconSetActivity.class.getName(), next.getComponent().getClassName());
        // The theme is read back under the same decoded extra key, and the title t shows that the
        // chosen theme is the one passed on.
        assertEquals("t", ((IconDetailItemBean) next.getSerializableExtra(StringDecoder.decode(""))).title);
    }
}
