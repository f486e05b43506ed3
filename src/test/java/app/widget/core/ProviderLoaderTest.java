/*
 * Checks how ProviderLoader resolves the signer named by its builder's key. A registered name
 * yields a RequestSigner that is built once and shared by later loaders, while an unknown name
 * fails with a ResourceException whose cause is an AuthException.
 */
package app.widget.core;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderLoaderTest {

    /**
     * Builds a minimal loader in which only the signer key varies; the .invalid host can never
     * resolve, so no network use is possible.
     */
    private static ProviderLoader<Object> request(String signerKey) {
        ProviderLoader.Builder<Object> builder = new ProviderLoader.Builder<>();
        builder.urlBuilder.scheme("https").host("bucket.invalid");
        builder.relativePath = "GET";
        builder.key = signerKey;
        return new ProviderLoader<>(builder);
    }

    @Test
    public void registeredSignerIsMadeOnceAndAnUnknownOneFailsTheRequest() {
        // HandlerRegistry registers RequestSigner under its (hidden) signer name
        ResponseHandler signer = request(StringPool.get("")).getSigner();
        assertTrue(signer instanceof RequestSigner);
        // assertSame shows a second loader gets the same instance, so the signer is cached across
        // loaders.
        assertSame(signer, request(StringPool.get("")).getSigner());

        try {
            request("no-such-signer").getSigner();
            fail();
        } catch (Exception e) {
            // The failure arrives wrapped: ResourceException outside, AuthException as its cause.
            assertTrue(e instanceof ResourceException);
            assertTrue(e.getCause() instanceof AuthException);
        }
    }
}
