/*
 * Logs the outcome of loading one picture into its view: the url and reason on failure, the url on
 * success; start and cancellation do nothing.
 */
package app.widget.core;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Follows the load of a native slot's fallback picture into its view and logs how it ended.
 */
public final class BottomImageLoadListener implements ImageLoadingListener {
    /**
     * The url given at construction is what gets logged, not the imageUri the loader passes back.
     */
    public final String url;
    public final ImageView imageView;

    public BottomImageLoadListener(String url, ImageView imageView) {
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        SdkLogger.logDebug(url + " " + failReason);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        SdkLogger.logDebug(url);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
