/*
 * Clears and hides the container that holds a given ad view when the user picks a dislike reason.
 * On a selection, the view's parent is cast to a ViewGroup, emptied and set to GONE. Any failure
 * on the way is only logged and printed, including a missing parent or a parent that is not a
 * ViewGroup. Cancel and show callbacks do nothing.
 */
package app.widget.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import org.jetbrains.annotations.NotNull;

public final class AdDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final View view;

    @Override
    public void onCancel() {
    }

    @Override
    public void onSelected(int position, @NotNull String value, boolean enforce) {
        Preconditions.requireArgument(value, ConfigDecoder.decode(StringDecoder.decode("")));
        try {
            ViewParent parent = view.getParent();
            // A detached view has no container to hide, so a missing parent becomes an exception
            // that the catch below logs instead of a crash.
            if (parent == null) {
                throw new ParseFailureException(ConfigDecoder.decode(StringDecoder.decode("")));
            }
            ViewGroup root = (ViewGroup) parent;
            root.removeAllViews();
            root.setVisibility(View.GONE);
            SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + value + ConfigDecoder.decode(StringDecoder.decode("")) + root);
        } catch (Exception e) {
            SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onShow() {
    }

    public AdDislikeListener(View view) {
        this.view = view;
    }
}
