/*
 * A JSON-parsed stage whose done flag starts as false; the two mark methods set and reset it, so a
 * stage can be completed again after a reset, and isCompleted reads the flag.
 */
package com.kwad.components.ad.reward.stage;

import com.kwad.sdk.core.response.model.BaseJsonParse;

// A reward step with its title and description, marked done or not done.
public class BasicRewardStage extends BaseJsonParse implements RewardStage {
    public String title;
    public String description;
    public boolean completed;

    @Override
    public boolean isCompleted() {
        return completed;
    }

    public void markCompleted() {
        completed = true;
    }

    public void markIncomplete() {
        completed = false;
    }
}
