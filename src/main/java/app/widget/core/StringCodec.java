/*
 * Holds one static method that returns its argument unchanged; the private constructor keeps the
 * class from being instantiated.
 */
package app.widget.core;

/**
 * Another of the places where the app's code keeps a hidden string (a kin of StringDecoder):
 * each call hands its argument back as it is; no string is decoded here.
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String s) {
        return s;
    }
}
