/*
 * Applies a list of trim settings, one after another, to a single path.
 */
package app.widget.core;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class CompoundTrimPathContent {

    public List<TrimPathContent> items = new ArrayList<>();

    public void applyItems(Path path) {
        // Walks from last to first, so the most recently added trim is applied first.
        for (int i = items.size() - 1; i >= 0; i--) {
            DrawUtils.trimPath(path, items.get(i));
        }
    }
}
