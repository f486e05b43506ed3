/*
 * Turns a url and host into an int key. It formats them with a format chosen by isMobile, passes
 * the result through BufferFiller.md5 and returns that value's hashCode.
 */
package app.widget.core;

public class CacheKeyGenerator implements AppCheckMarker {

    public int generateKey(String url, String host, boolean isMobile) {
        String requestKey = isMobile ? Formatter2
            .format(StringDecoder.decode(""), new Object[] { url, host })
                : Formatter2.format(StringDecoder.decode(""), new Object[] { url, host });
        return BufferFiller.md5(requestKey)
            .hashCode();
    }

}
