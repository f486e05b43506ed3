/*
 * Holds nothing itself; its nested TimeCount pairs a time with a count.
 */
package com.kwad.sdk.storage.record;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class RecordStore extends BaseJsonParse {

    public static class TimeCount extends BaseJsonParse {
        public long time;
        public int count;
    }
}
