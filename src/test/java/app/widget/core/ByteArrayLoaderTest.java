package app.widget.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ByteArrayLoaderTest {

    static class XmlBodyRequest extends BaseSession implements XmlRequest {
        XmlBodyRequest() {
            super("t", "https://bucket.invalid/key");
        }

        @Override
        public String getName() {
            return "GET";
        }

        @Override
        public RequestPayload createRequest() {
            return null;
        }
    }

    @Test
    public void onlyAnXmlRequestGetsTheLoadersReader() {
        ByteArrayLoader loader = new ByteArrayLoader(null, null, null);

        ProviderLoader.Builder<RequestInterceptor> form = new ProviderLoader.Builder<>();
        assertFalse(loader.loadData(new FormRequest("t", "https://bucket.invalid/key", "body"),
                new RequestInterceptor(), form));
        assertNull(form.converter);

        ProviderLoader.Builder<RequestInterceptor> xml = new ProviderLoader.Builder<>();
        assertTrue(loader.loadData(new XmlBodyRequest(), new RequestInterceptor(), xml));
        assertTrue(xml.converter instanceof ResultWrapper);
    }
}
