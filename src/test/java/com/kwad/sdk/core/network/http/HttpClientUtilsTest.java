/*
 * Checks that HttpClientUtils.applyError fills an HttpResponse with a code for each kind of
 * failure: for a socket timeout, TIMEOUT with its message as body and the exception kept; for any
 * other IOException, NETWORK_ERROR.
 */
package com.kwad.sdk.core.network.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.network.HttpResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpClientUtilsTest {

    @Test
    public void timeoutAndOtherFailuresGetTheirOwnCodes() {
        HttpResponse timedOut = new HttpResponse();
        SocketTimeoutException timeout = new SocketTimeoutException();
        HttpClientUtils.applyError(timedOut, timeout);
        assertEquals(ErrorCode.TIMEOUT.errorCode, timedOut.code);
        assertEquals(ErrorCode.TIMEOUT.msg, timedOut.body);
        assertSame(timeout, timedOut.exception);

        HttpResponse failed = new HttpResponse();
        // SocketTimeoutException is itself an IOException, so this case shows the timeout check
        // comes before the general one.
        HttpClientUtils.applyError(failed, new IOException("refused"));
        assertEquals(ErrorCode.NETWORK_ERROR.errorCode, failed.code);
    }
}
