/*
 * Drives WidgetDetailAct end to end. The page is built from an intent carrying the item, then fed
 * the server's ZhanPaiConfig through a PresenterRequestCallback, and its use button is clicked.
 * Robolectric's AppWidgetManager shadow plays the launcher, so the test turns on pin support and,
 * after idling the main looper, counts the widget ids under LocalWidgetProvider2x2.
 */
package com.dl.niuniu.small.widget.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.widget.core.AdSdkRegistry;
import app.widget.core.AppInitializer;
import app.widget.core.EmptyAdBridge;
import app.widget.core.PresenterRequestCallback;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.WidgetTabListBean;
import com.dl.niuniu.small.widget.ui.provider.LocalWidgetProvider2x2;
import com.dl.niuniu.small.widget.widget.config.ZhanPaiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetDetailActTest {

    // The detail page of a free 2x2 widget: "add" asks the launcher to pin it on the 2x2
    // provider, and once the launcher has placed it the page closes.
    @Test
    public void addingAFreeWidgetPinsIt() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.Holder.INSTANCE.application = app;
        // Registered only when absent, since adBridge is static and an earlier test in the same
        // JVM may already have set it.
        if (AdSdkRegistry.adBridge == null) {
            // the ad SDK stand-in the app registers at start (no ad is ever filled)
            AdSdkRegistry.register(new EmptyAdBridge());
        }
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // Turned on so that isRequestPinAppWidgetSupported() answers true to the page.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);

        WidgetTabListBean.WidgetTabItemBean item = new WidgetTabListBean.WidgetTabItemBean();
        item.id = "7";
        item.title = "badge";
        item.layoutType = 10210003;
        item.type = 2;
        item.state = 0;
        // the extras travel under the names the code uses
        Intent intent = new Intent(app, WidgetDetailAct.class).putExtra("", item);
        WidgetDetailAct activity = Robolectric.buildActivity(WidgetDetailAct.class, intent).setup().get();

        // the server's answer for the item, handed on as the page's request callback does
        ZhanPaiConfig config = new ZhanPaiConfig();
        config.id = "7";
        config.type = 2;
        config.layoutType = 10210003;
        config.sessionId = "session7";
        // Called directly on the test thread, so the presenter has the config before the button is
        // clicked.
        new PresenterRequestCallback(WidgetDetailAct.getPresenter(activity), item).onSuccess(config);

        activity.findViewById(R.id.act_widget_detail_use_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        int[] placed = widgets.getAppWidgetIds(new ComponentName(app, LocalWidgetProvider2x2.class));
        assertEquals(1, placed.length);
        // One placed id shows that the pin request went through; the page then finishes itself.
        assertTrue(activity.isFinishing());
    }
}
