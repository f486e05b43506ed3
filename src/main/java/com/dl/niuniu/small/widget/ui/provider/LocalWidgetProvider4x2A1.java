/*
 * Builds the same RemoteViews as LocalWidgetProvider4x2, from app_widget_default_4x2 in the
 * AppInitializer context's package.
 */
package com.dl.niuniu.small.widget.ui.provider;

import app.widget.core.AppInitializer;
import app.widget.core.BaseWidgetProvider;

import android.widget.RemoteViews;

import com.dl.niuniu.small.R;

public class LocalWidgetProvider4x2A1 extends BaseWidgetProvider {
    @Override
    public RemoteViews createRemoteViews() {
        return new RemoteViews(AppInitializer.Holder.INSTANCE.getContext().getPackageName(), R.layout.app_widget_default_4x2);
    }


    /**
     * Type 3, shared with LocalWidgetProvider4x2 and the 2x4 providers.
     */
    @Override
    public int getWidgetType() {
        return 3;
    }
}
