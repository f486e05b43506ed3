/*
 * Every stage must also be a JsonModel and must report whether it is done.
 */
package com.kwad.components.ad.reward.stage;

import com.kwad.sdk.core.JsonModel;

// One step the user takes toward the reward; done or not.
public interface RewardStage extends JsonModel {
    boolean isCompleted();
}
