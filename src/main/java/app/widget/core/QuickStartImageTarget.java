/*
 * Image-load target that shows a loaded bitmap in the icon view of a QuickStartWidget. A missing
 * icon view makes it stop with a wrapped error instead of dropping the image silently.
 */
package app.widget.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dl.niuniu.small.widget.widget.view.QuickStartWidget;

/**
 * 极速开启图片目标 -- QuickStartImageTarget
 */
public final class QuickStartImageTarget extends BaseImageTarget {

    public final QuickStartWidget widget;

    public QuickStartImageTarget(QuickStartWidget widget) {
        super();
        this.widget = widget;
    }

    @Override
    public void onResourceReady(Object obj, ImageTransition transition) {
        // The loaded resource must be a Bitmap; any other type throws a ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        Preconditions.requireNonNullWithMessage(bitmap, StringDecoder.decode(""));

        ImageView imageView = widget.iconView;
        if (imageView == null) {
            Preconditions.throwWrapped(StringDecoder.decode(""));
            throw null;
        }
        imageView.setImageBitmap(bitmap);
    }
}
