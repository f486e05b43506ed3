/*
 * Holds the parsed state of an animation: its frame range and rate, bounds, layers both as a list
 * and indexed by id, precomposition layer lists, images, fonts, character glyphs and a set of
 * warnings. The lookups read these public fields directly, so the fields must be filled before
 * findCharacter, getLayerById or toString is called. findCharacter and toString throw a
 * NullPointerException if the characters or layers list is still null.
 */
package app.widget.core;

import android.graphics.Rect;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.PerformanceTracker;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class AnimationComposition {

    public final PerformanceTracker performanceTracker = new PerformanceTracker();

    /**
     * A set, so a warning reported several times during loading is stored once.
     */
    public final HashSet<String> warnings = new HashSet<>();
    public Rect bounds;

    public float startFrame;
    public float endFrame;
    public float frameRate;
    public boolean ready;

    public List<Layer> layers;

    public LongSparseArray<Layer> layersById;

    public Map<String, List<Layer>> precomps;

    public Map<String, ImageAsset> images;

    public Map<String, AdParams> fonts;
    public List<CharacterData> characters;
    public int depth = 0;


    public SparseArrayCompat<FontCharacter> fontsById;


    @Nullable
    public CharacterData findCharacter(String name) {
        characters.size();
        // Linear scan that returns the first match in list order, and null when nothing matches,
        // including when the list is empty.
        for (int i = 0; i < characters.size(); i++) {
            CharacterData characterData = characters.get(i);
            boolean equalsIgnoreCase = characterData.name.equalsIgnoreCase(name);
            int matches = 1;
            if (!equalsIgnoreCase) {
                // a trailing carriage return is ignored when comparing names
                if (characterData.name.endsWith("\r")) {
                    String candidateName = characterData.name;
                    // Example: a stored name "A\r" is trimmed to "A" and then matches a lookup for
                    // "a".
                    if (!candidateName.substring(0, candidateName.length() - 1).equalsIgnoreCase(name)) {
                        matches = 0;
                    }
                } else {
                    matches = 0;
                }
            }
            if (matches != 0) {
                return characterData;
            }
        }
        return null;
    }

    public float getDuration() {
        // The frame span divided by frames per second gives seconds, and multiplying by 1000 gives
        // milliseconds. The cast to long drops the fraction: 30 frames at 24 fps gives 1250 ms,
        // while 31 frames gives 1291.66, which is cut to 1291.
        long duration = (long) (this.getFrameSpan() / this.frameRate * 1000.0F);
        return duration;
    }

    public float getFrameSpan() {
        return this.endFrame - this.startFrame;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public Layer getLayerById(long id) {
        return this.layersById.get(id);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void addWarning(String warning) {
        // The warning is logged every time it is reported, even when the set already holds it.
        LottieLog.logInfo(warning);
        this.warnings.add(warning);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        // Each layer adds its own description, indented by one tab.
        for (Layer layer : this.layers) {
            builder.append(layer.describe("\t"));
        }

        return builder.toString();
    }
}
