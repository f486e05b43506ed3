/*
 * Gives the widget host a RemoteViews built from app_widget_default_1x1, using the package name of
 * the AppInitializer context. It reports widget type 1.
 */
package com.dl.niuniu.small.widget.ui.provider;

import app.widget.core.AppInitializer;
import app.widget.core.BaseWidgetProvider;

import android.widget.RemoteViews;

import com.dl.niuniu.small.R;

public class LocalWidgetProvider1x1 extends BaseWidgetProvider {
    @Override
    public RemoteViews createRemoteViews() {
        return new RemoteViews(AppInitializer.Holder.INSTANCE.getContext().getPackageName(), R.layout.app_widget_default_1x1);
    }

    @Override
    public int getWidgetType() {
        return 1;
    }
}
