/*
 * Holds one format string, VIP_INFO_FORMAT, which StringDecoder produces when the class loads.
 */
package app.widget.core;

/**
 * Addresses of the account service; a format takes the user's key.
 */
public final class ApiUrls {
    public static final String VIP_INFO_FORMAT = StringDecoder.decode("");

    private ApiUrls() {
    }
}
