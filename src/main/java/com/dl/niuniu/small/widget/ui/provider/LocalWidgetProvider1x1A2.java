/*
 * Builds RemoteViews from app_widget_default_1x1 under the package of the context held by
 * AppInitializer.
 */
package com.dl.niuniu.small.widget.ui.provider;

import app.widget.core.AppInitializer;
import app.widget.core.BaseWidgetProvider;

import android.widget.RemoteViews;

import com.dl.niuniu.small.R;

public class LocalWidgetProvider1x1A2 extends BaseWidgetProvider {
    @Override
    public RemoteViews createRemoteViews() {
        return new RemoteViews(AppInitializer.Holder.INSTANCE.getContext().getPackageName(), R.layout.app_widget_default_1x1);
    }

    @Override
    public int getWidgetType() {
        // Returns 1, matching LocalWidgetProvider1x1 and LocalWidgetProvider1x1A1.
        return 1;
    }
}
