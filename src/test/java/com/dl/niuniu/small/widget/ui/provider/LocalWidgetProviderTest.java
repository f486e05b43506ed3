/*
 * Checks that a widget placed through Robolectric's AppWidgetManager shadow gets its 2x2 layout
 * with a click listener on the container, and that the provider instance records the new widget
 * id.
 */
package com.dl.niuniu.small.widget.ui.provider;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;

import com.dl.niuniu.small.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.widget.core.AppInitializer;

@RunWith(RobolectricTestRunner.class)
public class LocalWidgetProviderTest {

    // A widget placed on the home screen gets the provider's default layout with its click
    // target wired, and the provider keeps the widget's id for later events.
    @Test
    public void placedWidgetIsDrawnAndRemembered() {
        // The holder is filled only when it is still empty, so any application already stored
        // there is kept.
        if (AppInitializer.Holder.INSTANCE.application == null) {
            AppInitializer.Holder.INSTANCE.application = RuntimeEnvironment.getApplication();
        }
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));

        // createWidget binds a new widget to the provider with the given layout and returns its
        // id, which drives the provider's update path.
        int id = widgets.createWidget(LocalWidgetProvider2x2.class, R.layout.app_widget_default_2x2);

        // The shadow returns the provider instance it created for this id, so its widgetIds field
        // can be inspected.
        LocalWidgetProvider2x2 provider = (LocalWidgetProvider2x2) widgets.getAppWidgetProviderFor(id);
        assertTrue(provider.widgetIds.contains(id));
        assertTrue(widgets.getViewFor(id).findViewById(R.id.widget_container).hasOnClickListeners());
    }
}
