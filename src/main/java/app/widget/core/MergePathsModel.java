/*
 * Holds one parsed merge-paths entry and turns it into MergePathsContent for a layer, but only
 * when the drawable permits merge paths.
 */
package app.widget.core;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.MergePaths;

/**
 * Merges the paths before it in a shape group with one path operation; drawn only where the drawable allows merge paths.
 */
public class MergePathsModel implements AnimationFactory {
    public final String name;
    public final MergePaths.MergePathsMode mode;
    public final boolean hidden;

    public MergePathsModel(String name, MergePaths.MergePathsMode mode, boolean hidden) {
        this.name = name;
        this.mode = mode;
        this.hidden = hidden;
    }

    @Nullable
    @Override
    public AnimationDrawable createAnimation(LottieDrawable drawable, BaseLayer layer) {
        // When the drawable has merge paths turned off, returning null means no content is made,
        // and the entry has no effect on drawing.
        if (!drawable.enableMergePathsForKitKatAndAbove()) {
            return null;
        }
        return new MergePathsContent(this);
    }
}
