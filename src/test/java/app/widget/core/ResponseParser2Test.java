/*
 * Feeds ResponseParser2 an HttpResponse wrapping a bare OkHttp Response with a chosen status. A
 * success status returns the very RequestHandler passed in, with its statusCode set. A failure
 * status is thrown as exactly ServiceFailure carrying that code.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;

public class ResponseParser2Test {

    /**
     * OkHttp's builder needs a request, protocol, code and message; no body is set.
     */
    private static HttpResponse<Object> answer(int code) {
        Response response = new Response.Builder()
                .request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("m").build();
        return new HttpResponse<>(null, response);
    }

    @Test
    public void successFillsTheDelegate() {
        RequestHandler delegate = new RequestHandler();
        // 204 carries no content but still counts as success.
        Object result = new ResponseParser2<>(delegate).parseResponse(answer(204));

        assertSame(delegate, result);
        assertEquals(204, delegate.statusCode);
    }

    @Test
    public void failureStatusIsThrownAsServiceFailure() {
        try {
            new ResponseParser2<>(new RequestHandler()).parseResponse(answer(403));
            fail();
        } catch (Exception e) {
            // Compares the exact class, so a subclass of ServiceFailure would fail here.
            assertEquals(ServiceFailure.class, e.getClass());
            assertEquals(403, ((ServiceFailure) e).statusCode);
        }
    }
}
