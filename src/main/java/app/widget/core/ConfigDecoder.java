/*
 * Static shortcut that runs a string through one shared XorCipher instance, with a key obtained
 * from StringDecoder.
 */
package app.widget.core;

public final class ConfigDecoder {
    public static final XorCipher decoder = new XorCipher();
    public static String decode(String s) {
        return decoder.decodeString(s, StringDecoder.decode(""));
    }
}
