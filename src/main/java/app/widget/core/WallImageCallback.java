/*
 * Glide target that, once the bitmap loads, saves it through CommonUtils using the adapter's
 * context, logs a message and dismisses the loading dialog.
 */
package app.widget.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dl.niuniu.small.widget.adapter.StaticWallAdapter;

public class WallImageCallback extends SimpleTarget<Bitmap> {
    public final StaticWallAdapter adapter;

    public WallImageCallback(StaticWallAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        // Only a successful load is handled here; a failed load neither saves nor dismisses the
        // dialog in this class.
        CommonUtils.saveBitmap(adapter.context, bitmap);
        ErrorLogger.logError(StringDecoder.decode(""));
        DialogManager.Holder.INSTANCE.dismissDialogDelayed();
    }
}
