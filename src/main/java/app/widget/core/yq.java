/*
 * Holder for one pass-through method; the private constructor blocks instances.
 */
package app.widget.core;

/**
 * One more name under which the code keeps a hidden string (kin of {@link StringDecoder}).
 * Each call hands its argument back as it is: no string is decoded here.
 */
public final class yq {
    private yq() {
    }

    public static String a(String s) {
        return s;
    }
}
