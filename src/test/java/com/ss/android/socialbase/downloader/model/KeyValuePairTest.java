package com.ss.android.socialbase.downloader.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pairs order by key; a pair without a key comes first. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class KeyValuePairTest {

    @Test
    public void pairWithKeyComesAfterPairWithoutKey() {
        assertEquals(1, new KeyValuePair("a", "1").compareTo(new KeyValuePair(null, "2")));
    }
}
