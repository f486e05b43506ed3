/*
 * Gives OkHttp a resolver that first asks IpSelector for a direct address for the host and returns
 * that address without a system DNS query; when no address is selected, or it yields no addresses,
 * it falls back to OkHttp's system resolver.
 */
package com.kwad.sdk.core.network.http;

import app.widget.core.StringDecoder;

import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.ip.direct.IpSelector;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public final class DirectIpDns implements Dns {
    /**
     * The fallback resolver used at the end of lookup. It is OkHttp's platform resolver itself,
     * not a separate instance.
     */
    public static final Dns SYSTEM = Dns.SYSTEM;

    // Uses a direct IP for the host when one is available, otherwise the system resolver.
    @Override
    public final List<InetAddress> lookup(String str) throws UnknownHostException {
        String directIp = IpSelector.resolveIp(str);
        if (!TextUtils.isEmpty(directIp)) {
            // getAllByName has no guard here, so a directIp it cannot resolve throws
            // UnknownHostException out of lookup instead of falling back to the system resolver.
            List asList = Arrays.asList(InetAddress.getAllByName(directIp));
            if (asList != null && !asList.isEmpty()) {
                String tag = StringDecoder.decode("");
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(asList);
                Logger2.d(tag, sb.toString());
                return asList;
            }
        } else {
            String tag2 = StringDecoder.decode("");
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringDecoder.decode(""));
            sb2.append(Dns.SYSTEM.lookup(str));
            Logger2.d(tag2, sb2.toString());
        }
        // Reached when no direct IP was selected or it gave an empty list. A failure of the system
        // resolver propagates to OkHttp as UnknownHostException.
        return SYSTEM.lookup(str);
    }
}
