/*
 * Builds RemoteViews from app_widget_default_3x3 under the AppInitializer context's package, and
 * reports type 4 like LocalWidgetProvider3x3.
 */
package com.dl.niuniu.small.widget.ui.provider;

import app.widget.core.AppInitializer;
import app.widget.core.BaseWidgetProvider;

import android.widget.RemoteViews;

import com.dl.niuniu.small.R;

public class LocalWidgetProvider3x3A2 extends BaseWidgetProvider {
    @Override
    public RemoteViews createRemoteViews() {
        return new RemoteViews(AppInitializer.Holder.INSTANCE.getContext().getPackageName(), R.layout.app_widget_default_3x3);
    }

    @Override
    public int getWidgetType() {
        return 4;
    }
}
