/*
 * Compresses an image file into the app cache. The public compressToFile passes the current field
 * values to a private worker, which builds an output path, decodes a bitmap with
 * CommonUtils.decodeSampledBitmap bounded by maxWidth and maxHeight, and writes it with the chosen
 * format and quality. The fields are public and are read at call time, so changes made before a
 * call apply to that call; the defaults are JPEG, ARGB_8888, quality 80 and 720 by 960.
 */
package app.widget.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    public String fileName;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    public int quality = 80;
    public float maxWidth = 720.0f;
    public float maxHeight = 960.0F;
    public String cachePath;
    public Context context;

    public ImageCompressor(Context context, ImageCompressorBuilder builder) {
        this.context = context;
        // The cache path is built by joining the context's cache directory and File.pathSeparator
        // through StringBuilderUtil.join.
        cachePath = StringBuilderUtil.join(new StringBuilder().append(context.getCacheDir()
                .getPath()), File.pathSeparator, "");
    }

    public File compressToFile(File imageFile) {
        File newFile = compressToFile(context, imageFile, maxWidth, maxHeight,
                compressFormat, bitmapConfig, quality, cachePath, fileName);
        return newFile;
    }


    private File compressToFile(Context context, File imageFile, float maxWidth, float maxHeight,
                                Bitmap.CompressFormat compressFormat, Bitmap.Config bitmapConfig, int quality, String cachePath, String imageName) {

        Uri uri = Uri.fromFile(imageFile);
        String extName = compressFormat.name().toLowerCase();
        File parentFile = new File(cachePath);
        // Missing cache directories, parents included, are created before the output stream is
        // opened.
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }

        String prefix = null;
        if (TextUtils.isEmpty(prefix)) {
            prefix = "";
        }

        String newDefaultName;
        String defaultName0;
        // With no imageName set, the name comes from the URI's file name cut at the last
        // occurrence of a decoded marker; if the marker is absent the whole name is kept. In
        // either case the empty prefix is put in front of it.
        if (TextUtils.isEmpty(imageName)) {
            StringBuilder sb = StringBuilderUtil.fromString(prefix);

            String name = UriUtils.getFileName(context, uri);
            int index = name.lastIndexOf(StringDecoder.decode(""));
            if (index == -1) {
                defaultName0 = name;
                newDefaultName = "";
            } else {
                defaultName0 = name.substring(0, index);
                newDefaultName = name.substring(index);
            }
            // 取第一个元素（不含扩展名的文件名）
            imageName = new String[]{defaultName0, newDefaultName}[0];
            sb.append(imageName);
            imageName = sb.toString();
        }

        StringBuilder sb3 = new StringBuilder();
        // The output path is the cache directory, a separator, the name, a decoded string and the
        // lowercased format name; e.g. JPEG becomes jpeg and PNG becomes png.
        sb3.append(parentFile.getAbsolutePath())
                .append(File.separator)
                .append(imageName)
                .append(StringDecoder.decode(""))
                .append(extName);
        String newPath = sb3.toString();

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(newPath);
            Bitmap unCompressBitmap = CommonUtils.decodeSampledBitmap(context, uri, maxWidth, maxHeight, bitmapConfig);

            unCompressBitmap.compress(compressFormat, quality, fileOutputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
            }
        }
        return new File(newPath);
    }


}
