/*
 * Handles the TTAdDislike dialog's events. Show and cancel only log an event, while a selected
 * reason empties and hides the container that holds the ad view.
 */
package app.widget.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import org.jetbrains.annotations.NotNull;

public final class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final View view;

    public DislikeCallback(View view) {
        this.view = view;
    }

    @Override
    public void onShow() {
        MessageBuilder.logEvent("");
    }

    @Override
    public void onSelected(int position, @NotNull String value, boolean entity) {
        // Checked outside the try, so a failure here reaches the caller instead of being logged.
        Preconditions.requireArgument(value, ConfigDecoder.decode(StringDecoder.decodeString("")));
        try {
            ViewParent parent = this.view.getParent();
            if (parent == null) {
                // A detached view, or a parent that is not a ViewGroup and fails the cast below,
                // ends in the catch, which only logs.
                throw new ParseFailureException(ConfigDecoder.decode(StringDecoder.decodeString("")));
            }
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeAllViews();
            viewGroup.setVisibility(View.GONE);
            SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decodeString("")) + value + ConfigDecoder.decode(StringDecoder.decodeString(""))
                    + viewGroup);
        } catch (Exception e) {
            SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decodeString("")) + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {
        MessageBuilder.logEvent("");
    }
}
