/*
 * Checks that an ActionRecord built while SampleManager holds request params copies the params'
 * extra info into its JSON. The shared params are set before the record is made and cleared after
 * each test.
 */
package com.kwad.sdk.report;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionRecordTest {

    @After
    public void clearParams() {
        // SampleManager is a shared instance; clearing params keeps one test's extra info out of
        // the next.
        SampleManager.getInstance().params = null;
    }

    // The request's extra info goes into each record's payload.
    @Test
    public void extraInfoIsWrittenIntoThePayload() throws Exception {
        SampleManager.getInstance().params = RequestParams.create()
                .setExtraInfo(new JSONObject().put("channel", "store"));

        ActionRecord record = new ActionRecord("biz", "body", EventInfo.create());

        // optString gives an empty string for a missing key, so a missing field fails the
        // equality.
        assertEquals("store", record.toJson().optString("channel"));
    }
}
