/*
 * All six static methods return the exact reference they receive, so a null goes back as null and
 * no copy is made; the private constructor leaves the static calls as the only use.
 */
package app.widget.core;

/**
 * Where the app's code keeps a hidden string. Each call hands its argument back as it is:
 * no string is decoded here.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String a(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String decodeUtf8(String s) {
        return s;
    }

    public static String decrypt(String s) {
        return s;
    }

    public static String fromRaw(String s) {
        return s;
    }
}
