/*
 * Checks that PlayableErrorHandler, on a JS call, registers a PlayableLoadErrorToast with the
 * shared RewardManager under the handler's playable source. It must also answer the page through
 * the callback's error branch. The registration is read back from the RewardManager singleton,
 * which carries it out of the handler.
 */
package com.kwad.components.ad.reward.playable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.message.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayableErrorHandlerTest {

    @Test
    public void aLoadErrorSetsTheToastForItsSourceAndAnswersThePageWithTheError() {
        // A fresh anonymous instance serves as this test's key in the manager's listener map.
        PlayableSource source = new PlayableSource() {
        };
        PlayableErrorHandler handler = new PlayableErrorHandler(RuntimeEnvironment.getApplication(),
                new AdTemplate(), source);
        final List<String> answers = new ArrayList<>();

        // "{}" is an empty JSON object; the error answer is expected even with no fields in the
        // request.
        handler.handleJsCall("{}", new ResponseCallback() {
            @Override
            public void onSuccess(JsonModel result) {
                answers.add("success");
            }

            @Override
            public void onError(int code, String msg) {
                answers.add("error");
            }
        });

        assertTrue(RewardManager.getInstance().playableErrorListeners.get(source) instanceof PlayableLoadErrorToast);
        // Exactly one answer must arrive, and it must be the error one.
        assertEquals(1, answers.size());
        assertEquals("error", answers.get(0));
    }
}
