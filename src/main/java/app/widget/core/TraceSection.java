/*
 * Thin static wrappers over Lottie's L; each begin needs a matching end with the same section
 * name.
 */
package app.widget.core;

import com.airbnb.lottie.L;

/**
 * 动画绘制的系统跟踪区段，交给 Lottie 的跟踪开关处理。
 */
public class TraceSection {
    public static void begin(String section) {
        L.beginSection(section);
    }

    public static float end(String section) {
        return L.endSection(section);
    }
}
