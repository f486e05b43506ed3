/*
 * Checks two validation outcomes for a data request. A request built from an input stream passes
 * validation, copies the stream into the cache folder, and sends the same bytes on every write of
 * its body. A request naming a file that does not exist is rejected with the invalid-input code.
 */
package app.widget.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class DataRequestTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void streamedBodyIsKeptInTheCacheFolderAndSentWhole() throws Exception {
        // cacheDir is static, so this sets the folder every later request uses for its copy. The
        // rule deletes the folder after the test.
        BaseLoader.cacheDir = tmp.getRoot();
        DataRequest request = new DataRequest("t", "https://bucket.invalid/key", null);
        request.stream = new ByteArrayInputStream("payload".getBytes());
        request.validate();

        // The cast holds only if createRequest returns a BodyHolder for a streamed request; if it
        // does not, the test fails with a ClassCastException.
        RequestPayload.BodyHolder body = (RequestPayload.BodyHolder) request.createRequest();
        Buffer sent = new Buffer();
        body.body.writeTo(sent);
        assertEquals("payload", sent.readUtf8());

        // After the first write there must be exactly one file in the cache root, and it must hold
        // the whole payload.
        File[] kept = tmp.getRoot().listFiles();
        assertEquals(1, kept.length);
        assertArrayEquals("payload".getBytes(), Files.readAllBytes(kept[0].toPath()));
        // a resend reads the kept file, the stream being spent
        Buffer resent = new Buffer();
        body.body.writeTo(resent);
        assertEquals("payload", resent.readUtf8());
    }

    @Test
    public void requestWithAMissingFileFailsValidation() {
        DataRequest request = new DataRequest("t", "https://bucket.invalid/key",
                new File(tmp.getRoot(), "absent").getPath());
        try {
            request.validate();
            // fail throws AssertionError, which is an Error, so the catch of Exception below does
            // not swallow it when validate returns normally.
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof ServiceException);
            assertEquals(ErrorType.INVALID_INPUT.code, ((ServiceException) e).errorCode);
        }
    }
}
