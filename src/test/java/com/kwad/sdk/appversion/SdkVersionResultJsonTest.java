/*
 * Checks that SdkVersionResult survives a trip through toJson, a JSON string and parseJson with
 * all three fields intact.
 */
package com.kwad.sdk.appversion;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class SdkVersionResultJsonTest {

    @Test
    public void resultWrittenToJsonReadsBackTheSame() throws Exception {
        SdkVersionReporter.SdkVersionResult result = new SdkVersionReporter.SdkVersionResult();
        result.sdkVersion = "3.3.66";
        result.classPresent = 1;
        result.sdkChannel = "store";

        JSONObject json = result.toJson();
        SdkVersionReporter.SdkVersionResult back = new SdkVersionReporter.SdkVersionResult();
        // Parsing a fresh JSONObject built from the string checks the serialized text, not the
        // in-memory object.
        back.parseJson(new JSONObject(json.toString()));

        // Exactly three keys: one per field and nothing extra.
        assertEquals(3, json.length());
        assertEquals("3.3.66", back.sdkVersion);
        assertEquals(1, back.classPresent);
        assertEquals("store", back.sdkChannel);
    }
}
