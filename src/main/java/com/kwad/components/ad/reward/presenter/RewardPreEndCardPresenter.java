/*
 * Holds only the status annotation for the pre-end card. With SOURCE retention, lint checks int
 * arguments against 1-3 and the annotation is gone at runtime.
 */
package com.kwad.components.ad.reward.presenter;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class RewardPreEndCardPresenter {
    // Where a pre-end card stands: 1 not shown yet, 2 shown, 3 hidden again.
    @IntDef({1, 2, 3})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PreEndPageStatus {
    }
}
