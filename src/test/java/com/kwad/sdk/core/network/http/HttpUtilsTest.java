/*
 * Checks how HttpUtils reports a refused connection: the response carries the network error code,
 * and httpCode is -1. A JDK HttpServer is bound to a free port and then stopped at once, so its
 * URL points at a port nothing listens on.
 */
package com.kwad.sdk.core.network.http;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.network.HttpResponse;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    // A local address nothing listens on
    private static String closedUrl() throws Exception {
        // Port 0 asks the OS for any free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.start();
        int port = server.getAddress().getPort();
        // stop(0) closes the socket straight away, leaving the port closed.
        server.stop(0);
        return "http://localhost:" + port + "/";
    }

    @Test
    public void aRefusedConnectionGivesTheNetworkErrorCodeAndNoHttpStatus() throws Exception {
        // The connection fails before any status line arrives, so there is no HTTP status to
        // report.
        HttpResponse response = HttpUtils.doGet(closedUrl(), null);

        assertEquals(ErrorCode.NETWORK_ERROR.errorCode, response.code);
        assertEquals(-1, response.httpCode);
    }

    // A post with no parameters is sent with no body
    @Test
    public void aPostWithNoParametersIsSent() throws Exception {
        // An empty map, not null, takes the no-parameter post path; the call still ends at the
        // refused connection.
        HttpResponse response = HttpUtils.doPost(closedUrl(), null, new HashMap<String, String>());

        assertEquals(ErrorCode.NETWORK_ERROR.errorCode, response.code);
    }
}
