/*
 * Checks that FeedLoadCallback turns an empty list from a feed load into a single error on its
 * ShowCallback, carrying the EMPTY_RESULT message.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedLoadCallbackTest {

    @Test
    public void emptyFeedAnswerIsReportedAsAnError() {
        final List<ErrorInfo> errors = new ArrayList<>();
        AdLoadTask.ShowCallback callback = new AdLoadTask.ShowCallback() {
            @Override
            public void onDismissed() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdError(ErrorInfo error) {
                errors.add(error);
            }

            @Override
            public void onLoaded(AdViewProvider provider) {
            }
        };

        // An empty list is the edge case: with no ad to wrap, the callback must report an error.
        new FeedLoadCallback(callback, new AdRequest("feed", 1)).onFeedAdLoad(Collections.emptyList());

        assertEquals(1, errors.size());
        // The error's message field holds the AdErrorType constant itself, compared by equality.
        assertEquals(AdErrorType.EMPTY_RESULT, errors.get(0).message);
    }
}
