/*
 * Returns the address requests are sent to, decoded from a constant string on every call.
 */
package app.widget.core;

import android.content.Context;

/** Where {@link SignedRequest} sends its requests. */
public class UserAgentUtils {

    public static String getServerUrl(Context context) {
        return StringDecoder.decode("");
    }
}
