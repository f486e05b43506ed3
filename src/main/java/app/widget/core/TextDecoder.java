/*
 * An identity helper; the private constructor keeps it static-only.
 */
package app.widget.core;

/**
 * Where the ad code keeps a hidden string. Each call hands its argument back as it is:
 * no string is decoded here.
 */
public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decode(String s) {
        return s;
    }
}
