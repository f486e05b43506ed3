/*
 * An animation element that exposes its geometry as an android Path.
 */
package app.widget.core;

import android.graphics.Path;

public interface PathProvider extends AnimationDrawable {
    Path getPath();
}
