/*
 * Holds static settings filled once, when the class is first initialised: a name and a version
 * string, each returned by StringDecoder.decode, plus a debug flag.
 */
package app.widget.core;

public class ConfigStrings {
    public static String SDK_NAME;
    public static String SDK_VERSION;
    /**
     * Starts false in the static block; it is public and not final, so any code can change it at
     * run time.
     */
    public static boolean debugEnabled;

    static {
        // return values of these calls are not used
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Both strings are assigned inside the static initialiser, so they are set before any code
        // can read them through this class.
        SDK_NAME = StringDecoder.decode("");
        SDK_VERSION = StringDecoder.decode("");
        debugEnabled = false;
    }
}
