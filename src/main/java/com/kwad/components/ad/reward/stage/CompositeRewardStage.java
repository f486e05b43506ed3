/*
 * Tracks a reward task made of three stages, primary, indexed and secondary, and marks the whole
 * group completed only when each stage is completed. Each complete method marks one stage and then
 * recomputes the group state. handleInstallCheck completes the secondary stage if the ad's package
 * is installed on the device and otherwise marks it incomplete again. Stage state is written to
 * JSON by toJson for all three stages, while parseJson restores only the primary and indexed
 * stages.
 */
package com.kwad.components.ad.reward.stage;

import app.widget.core.StringDecoder;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.config.RewardConfigHelper;
import com.kwad.components.ad.reward.stage.BasicRewardStage;
import com.kwad.components.ad.reward.stage.RewardStage;
import com.kwad.components.ad.reward.stage.RewardStageGroup;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.util.AdInfoHelper;
import com.kwad.sdk.core.response.util.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class CompositeRewardStage extends RewardStageGroup {

    public SecondaryStage secondaryStage = new SecondaryStage();
    /**
     * Built once, from the playable limit read when the group is constructed; its title and
     * description embed that limit.
     */
    public final IndexedStage indexedStage = new IndexedStage(RewardConfigHelper.getPlayableLimit());
    public PrimaryStage primaryStage = new PrimaryStage();

    public static final class PrimaryStage extends BasicRewardStage {
        public PrimaryStage() {
            title = StringDecoder.decode("");
            description = StringDecoder.decode("");
        }
    }

    public static final class IndexedStage extends BasicRewardStage {
        public IndexedStage(int index) {
            title = String.format(StringDecoder.decode(""), "" + index);
            description = String.format(StringDecoder.decode(""), "" + index);
        }

    }

    public static final class SecondaryStage extends BasicRewardStage {
        public SecondaryStage() {
            // Unlike the other two stages, only a title is set here.
            title = StringDecoder.decode("");
        }
    }

    // The group counts as completed only while all three stages are completed.
    private void updateCompletion() {
        boolean completed = primaryStage.isCompleted()
                && secondaryStage.isCompleted()
                && indexedStage.isCompleted();
        if (completed) {
            markCompleted();
        } else {
            // Clearing is needed because a stage can become incomplete again, as onNotInstalled
            // does to the secondary stage.
            markIncomplete();
        }
    }

    public final void completeIndexed() {
        Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
        indexedStage.markCompleted();
        updateCompletion();
    }

    public final void completePrimary() {
        Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
        primaryStage.markCompleted();
        updateCompletion();
    }

    public final boolean isPrimaryCompleted() {
        return primaryStage.isCompleted();
    }

    public final void completeSecondary() {
        Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
        secondaryStage.markCompleted();
        updateCompletion();
    }

    private void onNotInstalled() {
        Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
        secondaryStage.markIncomplete();
        updateCompletion();
    }

    public static void handleInstallCheck(CompositeRewardStage stage, Context context, AdTemplate adTemplate) {
        // The package name comes from the ad info of the given template. Running this again after
        // the app is removed moves the group back to incomplete.
        boolean installed = AppUtils.isAppInstalled(context,
                AdInfoHelper.getPackageName(AdInfoHelper.getAdInfo(adTemplate)));
        if (installed) {
            stage.completeSecondary();
        } else {
            stage.onNotInstalled();
        }
    }

    public final boolean isSecondaryCompleted() {
        Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
        return secondaryStage.isCompleted();
    }

    @Override
    public final boolean isCompleted() {
        return primaryStage.isCompleted() && secondaryStage.isCompleted() && indexedStage.isCompleted();
    }

    @Override
    public final List<RewardStage> getStages() {
        // Lists only the primary and indexed stages, so the secondary stage never counts toward
        // getIncompleteCount.
        ArrayList<RewardStage> stages = new ArrayList<>();
        stages.add(primaryStage);
        stages.add(indexedStage);
        return stages;
    }

    @Override
    public final int getIncompleteCount() {
        // For example, with primary completed and indexed not, this returns 1, and it stays 1
        // whether or not the secondary stage is completed.
        int count = 0;
        for (RewardStage stage : getStages()) {
            if (!stage.isCompleted()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        try {
            // If json is null this call throws, the catch swallows it and both stages keep their
            // state. A missing key passes null to the stage's own parseJson.
            JSONObject primaryJson = json.optJSONObject(StringDecoder.decode(""));
            primaryStage.parseJson(primaryJson);
            JSONObject indexedJson = json.optJSONObject(StringDecoder.decode(""));
            indexedStage.parseJson(indexedJson);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Writes all three stages under separate keys, including the secondary stage that
        // parseJson does not read back.
        JsonUtils.putModel(json, StringDecoder.decode(""), primaryStage);
        JsonUtils.putModel(json, StringDecoder.decode(""), secondaryStage);
        JsonUtils.putModel(json, StringDecoder.decode(""), indexedStage);
        return json;
    }

}
