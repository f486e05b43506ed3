/*
 * Gives the widget host RemoteViews inflated from app_widget_default_2x2, named by the package of
 * the AppInitializer context. It reports widget type 2.
 */
package com.dl.niuniu.small.widget.ui.provider;

import app.widget.core.AppInitializer;
import app.widget.core.BaseWidgetProvider;

import android.widget.RemoteViews;

import com.dl.niuniu.small.R;

public class LocalWidgetProvider2x2 extends BaseWidgetProvider {
    @Override
    public RemoteViews createRemoteViews() {
        return new RemoteViews(AppInitializer.Holder.INSTANCE.getContext().getPackageName(), R.layout.app_widget_default_2x2);
    }

    @Override
    public int getWidgetType() {
        return 2;
    }
}
