/*
 * Shared instance of an image-loader progress listener whose callback does nothing.
 */
package app.widget.core;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public final class NoOpProgressListener implements ImageLoadingProgressListener {
    public static final NoOpProgressListener instance = new NoOpProgressListener();
    @Override
    public void onProgressUpdate(String i, View v, int current, int total) {
        // do nothing
    }
}
