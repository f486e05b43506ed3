/*
 * Builds a bottom-slot ad view: an ImageView sized from the slot or the screen and filled from a
 * configured image URL, whose click may launch or promote a guide app. createView sizes the view
 * and starts an asynchronous image load through Universal Image Loader. It then installs the click
 * handler and reports onShow to the callback given at construction. The click handler reads the ad
 * config again at click time, so config changes after creation take effect. The toastShown flag is
 * the only state kept between clicks and picks which of two messages is shown.
 */
package app.widget.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BottomImageAdViewFactory extends AdViewProvider {
    /**
     * Starts false and is set after the first toast, so later clicks for a guide app that is not
     * installed show the other message.
     */
    public boolean toastShown;

    /**
     * Gets onShow once per created view and onAdClicked once per click, whichever path the click
     * takes.
     */
    public final AdLoadTask.ShowCallback adListener;

    @Override
    @Nullable
    public View createView(@NotNull ViewGroup parent, @NotNull AdContext slotInfo) {
        Preconditions.requireArgument(parent, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(slotInfo, ConfigDecoder.decode(StringDecoder.decode("")));

        DisplayMetrics metrics = new DisplayMetrics();
        Context appContext = AppContextHolder2.getAppContext();
        // A missing window manager aborts creation with an exception thrown outside the try below,
        // so the caller sees it and no view is returned.
        WindowManager manager = (WindowManager) (appContext != null ? appContext.getSystemService(ConfigDecoder.decode(StringDecoder.decode(""))) : null);
        if (manager == null) {
            throw new ParseFailureException(ConfigDecoder.decode(StringDecoder.decode("")));
        }
        manager.getDefaultDisplay().getMetrics(metrics);
        int screenW = metrics.widthPixels;

        AdSdkUtils appUtils = AdSdkUtils.INSTANCE;
        Context context = parent.getContext();
        Preconditions.requireState(context, ConfigDecoder.decode(StringDecoder.decode("")));
        // Default height is 220 dp converted to pixels for this context; the default width is the
        // full screen width in pixels.
        int height = AdSdkUtils.dpToPx(context, 220.0F);

        final int widthDp = slotInfo.width;
        final int heightDp = slotInfo.height;

        // Slot sizes are in dp and override the defaults only when positive; e.g. width 360 and
        // height 0 give a view 360 dp wide that keeps the 220 dp height.
        if (widthDp > 0) {
            AdSdkUtils widthUtils = AdSdkUtils.INSTANCE;
            Context widthContext = parent.getContext();
            Preconditions.requireState(widthContext, ConfigDecoder.decode(StringDecoder.decode("")));
            screenW = AdSdkUtils.dpToPx(widthContext, (float) widthDp);
        }

        if (heightDp > 0) {
            AdSdkUtils heightUtils = AdSdkUtils.INSTANCE;
            Context heightContext = parent.getContext();
            Preconditions.requireState(heightContext, ConfigDecoder.decode(StringDecoder.decode("")));
            height = AdSdkUtils.dpToPx(heightContext, (float) heightDp);
        }

        AdSlotConfig cfg = AdConfigManager.getConfig();
        // A missing config or bottom bean yields an empty URL, which skips the image load below
        // but still returns a sized, clickable view.
        String url = cfg != null && cfg.bottomBean != null ? cfg.bottomBean.nativeBottomImgUrl : "";
        SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + url + ConfigDecoder.decode(StringDecoder.decode("")) + screenW + ConfigDecoder.decode(StringDecoder.decode("")) + height);

        ImageView iv = new ImageView(parent.getContext());
        iv.setLayoutParams(new ViewGroup.LayoutParams(screenW, height));

        try {
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Context loaderContext = parent.getContext();
            Preconditions.requireState(loaderContext, ConfigDecoder.decode(StringDecoder.decode("")));

            Preconditions.requireArgument(loaderContext, ConfigDecoder.decode(StringDecoder.decode("")));
            Preconditions.requireArgument(url, ConfigDecoder.decode(StringDecoder.decode("")));

            ImageLoader il = ImageLoader.getInstance();
            Preconditions.requireState(il, ConfigDecoder.decode(StringDecoder.decode("")));
            // The loader is a process-wide singleton and must be initialised before displayImage,
            // so the first caller initialises it with default settings.
            if (!il.isInited()) {

                ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(loaderContext));
            }
            if (!TextUtils.isEmpty(url)) {

                // Disk cache only, no memory cache, power-of-two downsampling and ARGB_4444 keep
                // the bitmap small; the Handler binds to the calling thread's looper, so results
                // are posted back there.
                DisplayImageOptions options = new DisplayImageOptions.Builder().resetViewBeforeLoading(false).delayBeforeLoading(0).cacheInMemory(false).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.ARGB_4444).displayer(new SimpleBitmapDisplayer()).handler(new Handler()).build();
                ImageLoader.getInstance().displayImage(url, iv, options, new BottomImageLoadListener(url, iv), NoOpProgressListener.instance);

            }
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {

                    // The config is re-read on each click rather than captured, so with no config
                    // the click is only reported.
                    final AdSlotConfig cfg = AdConfigManager.getConfig();
                    SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + cfg);
                    if (cfg == null) {
                    } else {

                        final AdSlotConfig.BottomBean bean = cfg.bottomBean;
                        if (bean != null) {

                            // The guide app is tried only when a guide package URL is set;
                            // otherwise the click goes straight to onAdClicked.
                            if (!TextUtils.isEmpty(bean.nativeGuidePackageUrl)) {

                                String pkgName = bean.nativeGuidePackageName;
                                boolean installed = false;
                                if (!TextUtils.isEmpty(pkgName) && pkgName != null) {

                                    AdSdkUtils checkUtils = AdSdkUtils.INSTANCE;
                                    Context ctx = AppContextHolder3.appContext;
                                    Preconditions.requireState(ctx, ConfigDecoder.decode(StringDecoder.decode("")));

                                    Preconditions.requireArgument(ctx, ConfigDecoder.decode(StringDecoder.decode("")));
                                    Preconditions.requireArgument(pkgName, ConfigDecoder.decode(StringDecoder.decode("")));

                                    try {
                                        // Scans the installed package list linearly for a matching
                                        // name; any failure while listing leaves installed false,
                                        // so the click falls through to the toast path.
                                        List<PackageInfo> packages = ctx.getPackageManager().getInstalledPackages(0);
                                        Preconditions.requireState(packages, ConfigDecoder.decode(StringDecoder.decode("")));
                                        for (int i = 0; i < packages.size(); i++) {

                                            PackageInfo info = packages.get(i);
                                            if (Preconditions.equalsNullSafe(pkgName, info.packageName)) {

                                                installed = true;
                                                break;
                                            }
                                        }
                                    } catch (Throwable e) {

                                        e.getMessage();
                                    }
                                    if (installed == true) {

                                        AdSdkUtils launchUtils = AdSdkUtils.INSTANCE;
                                        Context nctx = AppContextHolder3.appContext;
                                        Preconditions.requireState(nctx, ConfigDecoder.decode(StringDecoder.decode("")));
                                        Preconditions.requireArgument(nctx, ConfigDecoder.decode(StringDecoder.decode("")));
                                        try {
                                            // Any exception from launching is swallowed; the click
                                            // is still reported, and the early return skips the
                                            // toast path.
                                            Intent intent = nctx.getPackageManager().getLaunchIntentForPackage(pkgName);
                                            nctx.startActivity(intent);
                                        } catch (Exception ignored) {

                                        }

                                        adListener.onAdClicked();
                                        return;
                                    }
                                }

                                // The first click with no installed match or an empty package name
                                // shows one message and sets the flag; each later such click shows
                                // the other message and logs.
                                if (toastShown) {

                                    Toast.makeText(AppContextHolder3.appContext, ConfigDecoder.decode(StringDecoder.decode("")), Toast.LENGTH_SHORT).show();
                                    SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")));

                                } else {

                                    Toast.makeText(AppContextHolder3.appContext, ConfigDecoder.decode(StringDecoder.decode("")), Toast.LENGTH_SHORT).show();
                                    toastShown = true;
                                }
                            }
                        }
                    }
                    adListener.onAdClicked();
                }
            });
        } catch (Exception ex) {

            // Failures while setting up the load or the click handler are only logged; the view is
            // still returned and onShow still fires, possibly without a click listener.
            SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + ex.getMessage());
        }
        adListener.onShow();
        return iv;
    }

    public BottomImageAdViewFactory(@NotNull AdLoadTask.ShowCallback adListener) {
        super();
        Preconditions.requireArgument(adListener, ConfigDecoder.decode(StringDecoder.decode("")));

        this.adListener = adListener;
    }
}
