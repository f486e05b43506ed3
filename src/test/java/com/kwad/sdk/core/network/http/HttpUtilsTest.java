/*
 * Checks that HttpUtils.doGet against a closed local port returns NETWORK_ERROR as code and -1 as
 * httpCode, since no HTTP status was received.
 */
package com.kwad.sdk.core.network.http;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.network.HttpResponse;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    @Test
    public void aRefusedConnectionGivesTheNetworkErrorCodeAndNoHttpStatus() throws Exception {
        // Port 0 lets the system pick a free port; stopping the server right away leaves nothing
        // listening on that port.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.start();
        int port = server.getAddress().getPort();
        server.stop(0);

        HttpResponse response = HttpUtils.doGet("http://localhost:" + port + "/", null);

        assertEquals(ErrorCode.NETWORK_ERROR.errorCode, response.code);
        assertEquals(-1, response.httpCode);
    }
}
