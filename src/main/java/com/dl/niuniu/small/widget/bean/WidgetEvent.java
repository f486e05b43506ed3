/*
 * Wraps a BaseConfig and a widget id in a Serializable event that is built through the two create
 * factories and maps to the keys config and widget_id.
 */
package com.dl.niuniu.small.widget.bean;

import app.widget.core.StringDecoder;

import com.dl.niuniu.small.widget.widget.config.BaseConfig;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WidgetEvent implements Serializable {
    /**
     * Leaves widgetId at its default of -1.
     */
    public static WidgetEvent create(BaseConfig config) {
        WidgetEvent model = new WidgetEvent();
        model.config = config;
        return model;
    }

    /**
     * Assigns config first, then sets the id through setWidgetId.
     */
    public static WidgetEvent create(BaseConfig config, int widgetId) {
        WidgetEvent model = new WidgetEvent();
        model.config = config;
        model.setWidgetId(widgetId);
        return model;
    }

    @SerializedName("config")
    public BaseConfig config;

    /**
     * widget_id
     */
    @SerializedName("widget_id")
    public int widgetId = -1;

    public BaseConfig getConfig() {
        return config;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    @Override
    public String toString() {
        // String concatenation prints a null config as "null"; the result ends with widgetId and a
        // closing brace.
        return StringDecoder.decode("") + config + StringDecoder.decode("") + widgetId + "}";
    }
}
