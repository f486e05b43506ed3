/*
 * Checks how CompositeRewardStage combines a primary step, a secondary install step and an indexed
 * step into one completion state. handleInstallCheck marks the secondary step done when the
 * package named in the ad's AdInfo is installed. The test app's own package counts as installed; a
 * made-up one does not. Completion needs all three parts, which the tests show by leaving the
 * primary or the indexed step undone.
 */
package com.kwad.components.ad.reward.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompositeRewardStageTest {

    /**
     * Builds the smallest AdTemplate the install check reads: one AdInfo whose base info names the
     * package.
     */
    private static AdTemplate adPromoting(String packageName) {
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.appPackageName = packageName;
        AdTemplate adTemplate = new AdTemplate();
        adTemplate.adInfoList = new ArrayList<>();
        adTemplate.adInfoList.add(adInfo);
        return adTemplate;
    }

    @Test
    public void theRewardIsEarnedOnceThePromotedAppIsInstalledAndThePlayablesArePlayed() {
        Context context = RuntimeEnvironment.getApplication();
        CompositeRewardStage stage = new CompositeRewardStage();
        stage.completePrimary();

        // The test app's own package is installed as far as the package manager is concerned, so
        // the check finds it.
        CompositeRewardStage.handleInstallCheck(stage, context, adPromoting(context.getPackageName()));
        assertTrue(stage.isSecondaryCompleted());
        // The indexed step is still open, so the group is not complete yet.
        assertFalse(stage.isCompleted());

        stage.completeIndexed();
        assertTrue(stage.isCompleted());
        // With all three parts done, no part is counted as incomplete.
        assertEquals(0, stage.getIncompleteCount());
    }

    @Test
    public void theGroupIsNotCompletedWhileItsPrimaryStageIsUndone() {
        CompositeRewardStage stage = new CompositeRewardStage();
        stage.completeSecondary();
        stage.completeIndexed();

        // completePrimary was never called, so two of three parts done is not enough.
        assertFalse(stage.isCompleted());
    }

    @Test
    public void anAppNotOnTheDeviceLeavesTheInstallStepUndone() {
        CompositeRewardStage stage = new CompositeRewardStage();
        stage.completeSecondary();

        // No package of this name is installed under Robolectric.
        CompositeRewardStage.handleInstallCheck(stage, RuntimeEnvironment.getApplication(), adPromoting("com.example.absent"));

        // The earlier completeSecondary is undone: a failing check clears the step rather than
        // leaving it as it was.
        assertFalse(stage.isSecondaryCompleted());
    }
}
