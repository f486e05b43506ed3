/*
 * Abstract: subclasses supply the child list and the incomplete count, and the group's own done
 * flag comes from BasicRewardStage.
 */
package com.kwad.components.ad.reward.stage;

import java.util.List;

// A reward step made of steps: it lists them and counts those not done.
public abstract class RewardStageGroup extends BasicRewardStage {

    public abstract List<RewardStage> getStages();

    public abstract int getIncompleteCount();
}
