/*
 * Gives the widget host RemoteViews inflated from app_widget_default_4x2, using the package name
 * of the AppInitializer context.
 */
package com.dl.niuniu.small.widget.ui.provider;

import app.widget.core.AppInitializer;
import app.widget.core.BaseWidgetProvider;

import android.widget.RemoteViews;

import com.dl.niuniu.small.R;

public class LocalWidgetProvider4x2 extends BaseWidgetProvider {

    @Override
    public RemoteViews createRemoteViews() {
        return new RemoteViews(AppInitializer.Holder.INSTANCE.getContext().getPackageName(), R.layout.app_widget_default_4x2);
    }


    /**
     * Returns 3, the same type that the 2x4 providers return for their own layout.
     */
    @Override
    public int getWidgetType() {
        return 3;
    }
}
