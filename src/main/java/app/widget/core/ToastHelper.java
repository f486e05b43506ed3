/*
 * Shows a toast whose view is a plain TextView built on the application context and styled from
 * the static fields. Those fields are read on every show, so set them first; any field left unset
 * is 0.
 */
package app.widget.core;

import android.widget.TextView;
import android.widget.Toast;

/**
 * 自定义样式的 Toast：字号、位置由 ToastUtil 每次设置
 */
public final class ToastHelper {
    public static final String nullText = "null";
    public static int textSize;
    public static int gravity;
    public static int xOffset;
    public static int yOffset;

    public static void show(CharSequence text, int duration) {
        TextView view = new TextView(AppInitializer.Holder.INSTANCE.application);
        view.setTextSize(textSize);
        view.setText(text);
        Toast toast = new Toast(AppInitializer.Holder.INSTANCE.application);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
