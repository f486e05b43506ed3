/*
 * Sets an image as the device wallpaper, first directly through WallpaperManager with a bitmap
 * fitted to the display's real size, and otherwise by launching an external activity with the
 * image or by falling back to this service's own live wallpaper. The static fields carry the media
 * path, the wallpaper type (1 plays the path as muted looping video, any other value draws it as a
 * still bitmap) and the screen size from the static callers to every engine. startLiveWallpaper
 * writes those fields first, then either sends a broadcast limited to this package when this app's
 * live wallpaper is already active, or starts an activity for result. Each engine registers a
 * content-change receiver and a volume receiver in onCreate and unregisters both in onDestroy.
 */
package com.dl.niuniu.small.widget.ui.service;

import app.widget.core.StringBuilderUtil;
import app.widget.core.AppLog2;
import app.widget.core.AppHelper;
import app.widget.core.DeviceProps;
import app.widget.core.DeviceUtil;
import app.widget.core.CommonUtils;
import app.widget.core.StringDecoder;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public class AppWallPaperService extends WallpaperService {
    /**
     * Overwritten by every startLiveWallpaper call, and read by each engine at surface creation,
     * on visibility changes and on each change broadcast.
     */
    public static int wallpaperType = 1;
    /**
     * Filled only when startLiveWallpaper runs with type 2, and used by drawFrame as the exact
     * target size of the cached bitmap.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Static, so all engines read whichever path was stored last.
     */
    public static String mediaPath;
    public static final String fileProviderAuthority = StringDecoder.decode("");

    /**
     * Flag 1 targets the home screen and any other value the lock screen on Android N and later.
     * Returns true when WallpaperManager accepts the bitmap. When the fallback opens an external
     * activity instead, it returns false, because isRet is only set by startLiveWallpaper.
     */
    public static boolean applyWallpaper(final Activity activity, String imagePath, int flag) {
        AppLog2.info(StringDecoder.decode("") + flag
                + StringDecoder.decode("") + imagePath);

        Point p = new Point();
        WindowManager wm = (WindowManager)activity.getSystemService(StringDecoder.decode(""));
        // getRealSize gives the full display including system bars, for example 1080x2400, so the
        // wallpaper covers the whole screen.
        wm.getDefaultDisplay().getRealSize(p);

        Bitmap originBitmap = AppHelper.decodeSampledBitmap(imagePath, p.x, p.y);
        // extractThumbnail scales the image to cover the target and crops the centre. A 3000x3000
        // image on a 1080x2400 screen is scaled to 2400x2400, then cropped to 1080x2400, rather
        // than stretched.
        Bitmap wrapOriBitmap = ThumbnailUtils.extractThumbnail(originBitmap, p.x, p.y);
        try {
            WallpaperManager wpm = WallpaperManager.getInstance(activity);
            // A failure here is only logged, so the bitmap can still be set.
            try {
                wpm.suggestDesiredDimensions(wrapOriBitmap.getWidth(), wrapOriBitmap.getHeight());
            } catch (Exception ex) {
                AppLog2.info(StringDecoder.decode("")
                        + ex.getMessage());
            }
            // The setBitmap overload that takes a target flag exists only from API 24. Older
            // releases use the single-argument form, which ignores flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String realFlag;
                if (flag == 1) {
                    wpm.setBitmap(wrapOriBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                    realFlag = StringDecoder.decode("");
                } else {
                    wpm.setBitmap(wrapOriBitmap, null, true, WallpaperManager.FLAG_LOCK);
                    realFlag = StringDecoder.decode("");
                }
                AppLog2.info(realFlag);
            } else {
                wpm.setBitmap(wrapOriBitmap);
            }
            AppLog2.info(StringDecoder.decode(""));
            CommonUtils.dismissLoadingDialog();
            return true;
        } catch (IOException e) {
            AppLog2.info(StringDecoder.decode("")
                    + e.getMessage());
            e.printStackTrace();
        }

        AppLog2.info(StringDecoder.decode("") + flag
                + StringDecoder.decode("") + imagePath);
        boolean isRet = false;
        // Flag 1 skips the external activities and goes straight to the live wallpaper as a still
        // image (type 2), with request code 12340.
        if (flag == 1) {
            isRet = startLiveWallpaper(activity, 2, imagePath, 12340);
        } else {
            boolean isStartSuc = false;
            // Both the path and the authority must be non-empty to build a Uri. Otherwise
            // isStartSuc stays false and the live wallpaper fallback runs.
            if (!TextUtils.isEmpty(imagePath)
                    && !TextUtils.isEmpty(fileProviderAuthority)) {
                Uri uri = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(activity.getApplicationContext(),
                            fileProviderAuthority, new File(imagePath));
                } else {
                    uri = Uri.fromFile(new File(imagePath));
                }
                if (DeviceProps.hasSystemProperty()) {
                    try {
                        ComponentName cn = new ComponentName(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        Intent intent = new Intent(StringDecoder.decode(""));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(uri, StringDecoder.decode(""));
                        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                        intent.setComponent(cn);
                        activity.startActivity(intent);
                        isStartSuc = true;
                    } catch (Exception ex) {
                        AppLog2.info(StringDecoder.decode("") + ex.getMessage());
                        ex.printStackTrace();
                    }
                } else {
                    boolean isEmulator = DeviceUtil.isEmulator();
                    try {
                        if (isEmulator) {
                            ComponentName cn = new ComponentName(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            Intent intent = new Intent(StringDecoder.decode(""));
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(uri, StringDecoder.decode(""));
                            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                            intent.setComponent(cn);
                            activity.startActivity(intent);
                        } else {
                            WallpaperManager wpm =
                                    WallpaperManager.getInstance(activity.getApplicationContext());
                            Intent intent = wpm.getCropAndSetWallpaperIntent(uri);
                            // NEW_TASK is required because the activity is started from the
                            // application context rather than from an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.getApplicationContext().startActivity(intent);
                        }
                        isStartSuc = true;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            // Any launch that threw, or was never attempted, ends in the live wallpaper path.
            if (!isStartSuc) {
                isRet = startLiveWallpaper(activity, 2, imagePath, 12340);
            }
        }
        CommonUtils.dismissLoadingDialog();
        AppLog2.info(StringDecoder.decode(""));
        return isRet;
    }

    /**
     * Stores path and type before anything else so that a newly created engine, or one already
     * running that reloads, reads the new values. Returns true only when this app's wallpaper is
     * already active and the broadcast was sent. Otherwise it returns false and the outcome
     * arrives through the caller's onActivityResult with requestCode.
     */
    public static boolean startLiveWallpaper(Activity activity, int type,
                                             String imagePath, int requestCode) {
        mediaPath = imagePath;
        wallpaperType = type;
        // For type 1 the screen-size fields keep whatever earlier values they had.
        if (wallpaperType == 2) {
            Point p = new Point();
            WindowManager wm = (WindowManager)activity.getSystemService(StringDecoder.decode(""));
            wm.getDefaultDisplay().getRealSize(p);
            screenWidth = p.x;
            screenHeight = p.y;
        }
        if (isLiveWallpaperActive(activity)) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setPackage(activity.getPackageName());
            activity.sendBroadcast(intent);
            return true;
        } else {
            Intent wallpaerIntent = new Intent(StringDecoder.decode(""));
            wallpaerIntent.putExtra(StringDecoder.decode(""),
                    new ComponentName(activity, AppWallPaperService.class));
            activity.startActivityForResult(wallpaerIntent, requestCode);
            return false;
        }
    }

    /**
     * A null WallpaperInfo means a static image is set rather than any live wallpaper. Only a live
     * wallpaper whose package matches this app counts as active.
     */
    public static boolean isLiveWallpaperActive(Context context) {
        WallpaperManager wpm = (WallpaperManager)context.getSystemService(
                StringDecoder.decode(""));
        if (wpm == null)
            return false;
        WallpaperInfo wpi = wpm.getWallpaperInfo();
        if (wpi == null)
            return false;
        String wallpaperName = wpi.getPackageName();
        String appPkg = context.getPackageName();
        return appPkg.equals(wallpaperName);
    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    /**
     * Created once per wallpaper surface. It plays mediaPath on the surface for type 1 or draws it
     * as a cached bitmap otherwise.
     */
    public class WallpaperEngine extends Engine {
        public MediaPlayer mediaPlayer;
        public BroadcastReceiver mVolumeReceiver;
        public SurfaceHolder surfaceHolder;
        /**
         * Decoded lazily by drawFrame and reused until changeReceiver clears it.
         */
        public Bitmap cachedBitmap;

        public final BroadcastReceiver changeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AppLog2.debug(StringDecoder.decode("") + wallpaperType);
                if (wallpaperType == 1) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode(""));
                    StringBuilderUtil.append(builder, mediaPath, "");
                    AppLog2.info(builder.append(mediaPlayer).append(StringDecoder.decode(""))
                            .append(mediaPath).toString());
                    // A null player means none was created yet or an earlier one failed, so a
                    // fresh one is built on the stored surfaceHolder.
                    if (mediaPlayer == null) {
                        playVideo(surfaceHolder);
                    } else {
                        try {
                            mediaPlayer.stop();
                            // stop followed by reset returns the player to its idle state.
                            // setDataSource is only legal there and throws IllegalStateException
                            // in the playing state.
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(mediaPath);
                            mediaPlayer.setLooping(true);
                            mediaPlayer.setVolume(0, 0);
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                            AppLog2.info(StringDecoder.decode(""));
                        } catch (final IOException e) {
                            AppLog2.info(StringDecoder.decode("")
                                    + e.getMessage());
                            e.printStackTrace();
                            // Releasing and nulling the player makes the next broadcast take the
                            // playVideo path, and makes VolumeReceiver ignore volume changes.
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                    }
                } else {
                    try {
                        // Recycling and clearing the cache forces drawFrame to decode mediaPath
                        // again. An exception from a missing bitmap is ignored so the redraw still
                        // happens.
                        cachedBitmap.recycle();
                        cachedBitmap = null;
                    } catch (Exception ex) {

                    }
                    drawFrame(true);
                }
            }
        };

        /**
         * Does nothing for an empty path. prepare() is synchronous, so the video is loaded on the
         * calling thread. On any failure the player is released and set to null, so later
         * callbacks see no player.
         */
        public final void playVideo(SurfaceHolder holder) {
            AppLog2.info(StringDecoder.decode("") + mediaPath);
            if (!TextUtils.isEmpty(mediaPath)) {
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setSurface(holder.getSurface());
                    mediaPlayer.setDataSource(mediaPath);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setVolume(0, 0);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    AppLog2.info(StringDecoder.decode(""));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    AppLog2.info(StringDecoder.decode("")
                            + ex.getMessage());
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // Kept so changeReceiver can create a player later on the same surface.
            surfaceHolder = holder;
            if (wallpaperType == 1) {
                playVideo(holder);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Video is paused while hidden and resumed when shown. Image engines redraw on
            // becoming visible, and drawFrame(false) does nothing.
            if (wallpaperType == 1) {
                if (mediaPlayer != null) {
                    if (visible) {
                        mediaPlayer.start();
                    } else {
                        mediaPlayer.pause();
                    }
                }
            } else {
                drawFrame(visible);
            }
        }

        /**
         * Locks the canvas, decodes the bitmap once at screenWidth x screenHeight, and draws it at
         * the origin. The unlock sits in finally so the surface is released even when decoding or
         * drawing throws.
         */
        public final void drawFrame(boolean visible) {
            AppLog2.debug(StringDecoder.decode("") + visible);
            if (visible) {
                SurfaceHolder holder = getSurfaceHolder();
                Canvas canvas = null;
                try {
                    canvas = holder.lockCanvas();
                    if (cachedBitmap == null) {
                        cachedBitmap = AppHelper.decodeSampledBitmap(mediaPath,
                                screenWidth, screenHeight);
                        // Centre-cropped to exactly the screen size, so drawing at 0,0 fills the
                        // screen without scaling.
                        cachedBitmap = ThumbnailUtils.extractThumbnail(cachedBitmap,
                                screenWidth, screenHeight);
                    }
                    canvas.drawBitmap(cachedBitmap,0,0, null);
                    AppLog2.debug(StringDecoder.decode(""));
                } catch (Exception e) {
                    AppLog2.debug(StringDecoder.decode("")
                            + e.getMessage());
                    e.printStackTrace();
                } finally {
                    if (canvas != null) {
                        try {
                            holder.unlockCanvasAndPost(canvas);
                        } catch (Exception ignored) {
                            AppLog2.debug(StringDecoder.decode("") +
                                    ignored.getMessage());
                        }
                    }
                }
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            IntentFilter intentFilter =
                    new IntentFilter(StringDecoder.decode(""));
            mVolumeReceiver = new VolumeReceiver();
            // Both receivers registered here must be unregistered in onDestroy. Unregistering one
            // that was never registered throws IllegalArgumentException.
            registerReceiver(mVolumeReceiver, intentFilter);

            intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.decode(""));
            registerReceiver(changeReceiver, intentFilter);
        }

        @Override
        public void onDestroy() {
            unregisterReceiver(mVolumeReceiver);
            unregisterReceiver(changeReceiver);
            super.onDestroy();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // The player is tied to this surface. For type 1, onSurfaceCreated builds a new one on
            // the next surface.
            super.onSurfaceDestroyed(holder);
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
        }

        public class VolumeReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra defaults to 257, so the video stays muted.
                int volume =
                        intent.getIntExtra(StringDecoder.decode(""), 257);
                // no player exists for a static image or after the surface is destroyed
                if (mediaPlayer == null) {
                    return;
                }
                // 257 mutes and 258 plays at full volume. Any other value leaves the volume
                // unchanged.
                switch (volume) {
                    case 257:
                        mediaPlayer.setVolume(0, 0);
                        break;
                    case 258:
                        mediaPlayer.setVolume(1, 1);
                        break;
                }
            }
        }
    }
}
