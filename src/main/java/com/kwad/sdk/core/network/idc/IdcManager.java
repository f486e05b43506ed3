/*
 * resolveUrl parses the url, looks its host up in the shared IdcConfig and rebuilds the url with
 * the first listed address as authority, keeping scheme, path and query.
 */
package com.kwad.sdk.core.network.idc;

import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.network.idc.snapshot.IdcConfig;

import java.util.List;

// Picks the serving address of a domain from the IDC config: a url's host is swapped for the first address
// the config lists for it; a host the config does not list stays.
public final class IdcManager {
    private static final IdcManager INSTANCE = new IdcManager();
    public final IdcConfig config = new IdcConfig();

    public static IdcManager getInstance() {
        return INSTANCE;
    }

    public final String resolveUrl(String url) {
        // A null or empty url, or one without a host, comes back unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return url;
        }
        List<String> ips = config.getIps(host);
        if (ips.isEmpty()) {
            return url;
        }
        // Example: host h, port 8080 and a config listing [ip1, ip2] give authority ip1:8080; with
        // no port in the url getPort() is -1, so the authority is just ip1.
        String authority = uri.getPort() > 0 ? ips.get(0) + ":" + uri.getPort() : ips.get(0);
        return uri.buildUpon().encodedAuthority(authority).build().toString();
    }
}
