/*
 * The private constructor blocks instances. getSdkTag is an identity function, so callers get back
 * the literal they pass.
 */
package app.widget.core;

/**
 * One more name under which the code keeps a hidden string (kin of {@link StringDecoder}).
 * Each call hands its argument back as it is: no string is decoded here.
 */
public final class SdkUtil {
    private SdkUtil() {
    }

    public static String getSdkTag(String s) {
        return s;
    }
}
