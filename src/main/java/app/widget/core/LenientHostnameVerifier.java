/*
 * Single shared HostnameVerifier whose decision is the platform default verifier's.
 */
package app.widget.core;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class LenientHostnameVerifier implements HostnameVerifier {

    public static final LenientHostnameVerifier INSTANCE = new LenientHostnameVerifier();
    private LenientHostnameVerifier() {}

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        NetworkClient.verifyHostname(hostname, session);
        // A null hostname is rejected before the default verifier is asked.
        // NetworkClient.verifyHostname runs first but does not set the return value.
        return hostname != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
