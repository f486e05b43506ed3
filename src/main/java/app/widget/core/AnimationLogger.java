/*
 * Static wrapper that passes warning text straight to Lottie's Logger.warning.
 */
package app.widget.core;

import com.airbnb.lottie.utils.Logger;

/**
 * 动画警告日志，交给 Lottie 的日志器输出。
 */
public class AnimationLogger {
    public static void warn(String message) {
        Logger.warning(message);
    }
}
