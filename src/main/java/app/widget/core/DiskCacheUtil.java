/*
 * Chooses a directory for the disk cache. It prefers a nested folder on external storage that
 * includes the package name, creating it when needed. When that branch is skipped or the folder
 * cannot be created, it falls back to the context's cache directory and then to a path built from
 * the package name. The result is the cacheDirName child of whichever folder was chosen.
 */
package app.widget.core;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class DiskCacheUtil {
    public static final String cacheDirName = SdkUtil.getSdkTag("");
    public static final AppLogger logger = LoggerFactory.lookup(SdkUtil.getSdkTag(""));

    public static File getDiskCacheDir(Context context) {
        String extStorageState;
        // A NullPointerException from the storage state query becomes an empty state instead of
        // propagating.
        try {
            extStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            extStorageState = "";
        }
        File externalCacheDir = null;
        if (SdkUtil.getSdkTag("").equals(extStorageState)) {
            File rGallery = new File(new File(Environment.getExternalStorageDirectory(), SdkUtil.getSdkTag("")),
                    SdkUtil.getSdkTag(""));
            File pGallery = new File(rGallery, context.getPackageName());
            externalCacheDir = new File(pGallery, SdkUtil.getSdkTag(""));
            // An existing folder is used as it is; if it is missing and mkdirs fails, the external
            // choice is dropped so the fallbacks below run.
            if (!externalCacheDir.exists() && !externalCacheDir.mkdirs()) {
                logger.logVerbose(SdkUtil.getSdkTag(""));
                externalCacheDir = null;
            }
        }
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }
        // This is reached only when getCacheDir returned null, and the path built here is not
        // created.
        if (externalCacheDir == null) {
            String cacheDirPath = SdkUtil.getSdkTag("") + context.getPackageName() + SdkUtil.getSdkTag("");
            logger.logVerbose(SdkUtil.getSdkTag("") + cacheDirPath + SdkUtil.getSdkTag(""));
            externalCacheDir = new File(cacheDirPath);
        }

        // The returned child directory is not created by this method.
        return new File(externalCacheDir, cacheDirName);
    }
}
