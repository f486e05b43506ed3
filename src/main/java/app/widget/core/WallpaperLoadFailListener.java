/*
 * Glide listener for saving a wallpaper bitmap: a failure dismisses the shared dialog after a
 * delay and logs it, while success is left alone.
 */
package app.widget.core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 保存壁纸图片失败时关闭加载框
 */
public class WallpaperLoadFailListener implements RequestListener<Bitmap> {

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        DialogManager.Holder.INSTANCE.dismissDialogDelayed();
        ErrorLogger.logError(StringDecoder.decode(""));
        // Returning false lets Glide still run the target's own failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets the bitmap reach the target as usual.
        return false;
    }
}
