/*
 * Gives the widget host RemoteViews inflated from app_widget_default_2x4 in the AppInitializer
 * context's package.
 */
package com.dl.niuniu.small.widget.ui.provider;

import app.widget.core.AppInitializer;
import app.widget.core.BaseWidgetProvider;

import android.widget.RemoteViews;

import com.dl.niuniu.small.R;

public class LocalWidgetProvider2x4 extends BaseWidgetProvider {

    @Override
    public RemoteViews createRemoteViews() {
        return new RemoteViews(AppInitializer.Holder.INSTANCE.getContext().getPackageName(), R.layout.app_widget_default_2x4);
    }


    /**
     * Type 3, a value that LocalWidgetProvider4x2 also returns even though it uses another layout.
     */
    @Override
    public int getWidgetType() {
        return 3;
    }
}
