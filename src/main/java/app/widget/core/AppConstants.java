/*
 * Holds two keys decoded once when the class is initialized; the static block decodes three more
 * strings but keeps none of the results.
 */
package app.widget.core;

public class AppConstants {
    public static final String primaryKey = StringDecoder.decode("");
    public static final String secondaryKey = StringDecoder.decode("");

    static {
        // 仅解码，结果不保存
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
