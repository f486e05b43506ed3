/*
 * Reads one system property reflectively through android.os.SystemProperties.get and reports
 * whether it is non-empty; any reflective failure gives false.
 */
package app.widget.core;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Reads a system property of the ROM the app runs on.
 */
public final class DeviceProps {

    private DeviceProps() {
    }

    /** Whether the ROM sets the system property the wallpaper setting asks about. */
    public static boolean hasSystemProperty() {
        try {
            // SystemProperties is a hidden platform class, so it is reached by name; where access
            // is refused, the catch returns false.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            // get returns an empty string for an unset property, so unset and empty both give
            // false.
            return !TextUtils.isEmpty((String) get.invoke(null, StringDecoder.decode("")));
        } catch (Exception e) {
            return false;
        }
    }
}
