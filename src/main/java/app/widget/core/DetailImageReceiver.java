/*
 * Receives a broadcast that carries an image file path and an image type, decodes the file into a
 * Bitmap, and hands it to one part of WidgetDetailAct based on the type. The three targets are the
 * background module, the photo module's selected view, or the current widget by path. Nothing
 * happens when the intent is null, the file does not decode, or the matching module is not set.
 */
package app.widget.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dl.niuniu.small.widget.ui.act.WidgetDetailAct;
import com.dl.niuniu.small.widget.ui.view.widget.BaseWidget;
import com.dl.niuniu.small.widget.ui.view.widget.module.BackGroundView;
import com.dl.niuniu.small.widget.ui.view.widget.module.PhotoView;

import org.jetbrains.annotations.Nullable;

public final class DetailImageReceiver extends BroadcastReceiver {
    public final WidgetDetailAct activity;

    public DetailImageReceiver(WidgetDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        AppLog2.logDebug(StringDecoder.decode("") + intent);
        if (intent != null) {
            String imagePath = intent.getStringExtra(StringDecoder.decode(""));
            String imageType = intent.getStringExtra(StringDecoder.decode(""));
            // BitmapFactory.decodeFile returns null for a missing or unreadable path, and that
            // null skips every branch below.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            AppLog2.logDebug(StringDecoder.decode("") + bitmap + " ");
            AppLog2.logDebug(StringDecoder.decode("") + imageType + " ");
            if (bitmap != null) {
                // The type comparisons are checked in order and only the first match runs, so a
                // type that matches none of them does nothing.
                if (TextUtils.equals(imageType, StringDecoder.decode(""))) {
                    BackGroundView backgroundView = activity.backgroundModule;
                    if (backgroundView != null) {
                        Preconditions.requireNonNullWithMessage(bitmap, StringDecoder.decode(""));
                        AppLog2.logDebug(StringDecoder.decode("") + bitmap);
                        AppHelper.loadBitmapInto(bitmap, new BackgroundColorListener(backgroundView));
                    }
                } else if (TextUtils.equals(imageType, StringDecoder.decode(""))) {
                    PhotoView photoView = activity.photoModule;
                    if (photoView != null) {
                        Preconditions.requireNonNullWithMessage(bitmap, StringDecoder.decode(""));
                        ImageView imageView = photoView.selectView;
                        // The photo module must have a selected view at this point; without one,
                        // this branch ends in an exception instead of loading the image.
                        if (imageView == null) {
                            Preconditions.throwWrapped(StringDecoder.decode(""));
                            throw null;
                        }
                        // The bitmap is shown at once and is also passed to loadBitmapInto with a
                        // callback bound to the photo module.
                        imageView.setImageBitmap(bitmap);
                        AppLog2.logDebug(StringDecoder.decode("") + bitmap);
                        AppHelper.loadBitmapInto(bitmap, new PhotoViewUrlCallback(photoView));
                    }
                } else if (TextUtils.equals(imageType, StringDecoder.decode(""))) {
                    // This branch passes the file path rather than the decoded bitmap; here the
                    // bitmap only confirms that the file decodes.
                    BaseWidget widget = WidgetDetailAct.getWidget(activity);
                    Preconditions.requireNonNull(imagePath);
                    widget.onImageChanged(imagePath);
                }
            }
        }
    }
}
