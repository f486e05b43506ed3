/*
 * Width, height and file name come from an image asset's JSON entry and stay fixed; bitmap is null
 * until something loads and assigns it.
 */
package app.widget.core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * 动画引用的一张图片：文件名、应有的宽高，以及加载后的位图。
 */
public class ImageAsset {
    public final int width;
    public final int height;
    public final String fileName;
    @Nullable
    public Bitmap bitmap;

    public ImageAsset(int width, int height, String fileName) {
        this.width = width;
        this.height = height;
        this.fileName = fileName;
    }
}
