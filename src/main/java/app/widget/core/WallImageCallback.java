package app.widget.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dl.niuniu.small.widget.adapter.StaticWallAdapter;

public class WallImageCallback extends BaseTarget {
    public final StaticWallAdapter adapter;

    public WallImageCallback(StaticWallAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable ImageTransition transition) {
        Bitmap bitmap = (Bitmap) resource;
        Logger5.saveBitmap(adapter.context, bitmap);
        ErrorLogger.logError(StringDecoder.decode(""));
        DialogManager.Holder.INSTANCE.dismissDialogDelayed();
    }
}
