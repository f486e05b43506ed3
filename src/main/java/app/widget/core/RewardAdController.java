/*
 * Reward ad sequence loader whose constructor throws NullPointerException for a null context
 * before passing it on.
 */
package app.widget.core;

import android.content.Context;

import ddw.paz.log.LocalLogTag;

import org.jetbrains.annotations.Nullable;

import java.util.Objects;

@LocalLogTag("RewardAdController")
public final class RewardAdController extends AdSequenceLoader {
    public RewardAdController(@Nullable Context context) {
        super(Objects.requireNonNull(context));
    }
}
