/*
 * A StringCallback2 that passes each path it receives straight to the PhotoView's setImagePath, so
 * the view changes every time the callback fires.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.ui.view.widget.module.PhotoView;

/**
 * Takes the stored path of the photo the user cropped as the photo module's image.
 */
public final class PhotoViewUrlCallback implements StringCallback2 {
    public final PhotoView view;

    public PhotoViewUrlCallback(PhotoView photoView) {
        this.view = photoView;
    }

    @Override
    public void onValue(String path) {
        view.setImagePath(path);
    }
}
