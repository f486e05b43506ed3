/*
 * Pins a batch of launcher shortcuts one at a time. loadIcons collects each icon bean, asking
 * Glide for a bitmap when the bean has none, and starts pinNextShortcut once the number of
 * finished loads equals the list size. Each pin request registers a PinReceiver for a broadcast
 * whose action is the bean's package name, and the request's PendingIntent sends that same action,
 * so each launcher confirmation starts the next pin. The shared index walks through beans; at the
 * end the receivers are unregistered and the callback's onSuccess runs at most once, guarded by
 * finished. Below API 26 a popup is shown instead.
 */
package app.widget.core;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.dl.niuniu.small.widget.bean.IconDetailItemBean;
import com.dl.niuniu.small.widget.ui.act.IconLauncherActivity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ShortcutCreator {
    /**
     * Counts icons whose load has ended, whether the bitmap was already present, fetched or
     * failed; it is only ever incremented and is compared with the input size to detect the end of
     * loading.
     */
    public int loadedCount = 0;
    /**
     * Beans ready to pin, in the order their loads finished; Glide results arrive asynchronously,
     * so this can differ from input order, and failed loads are never added.
     */
    public final ArrayList<IconDetailItemBean.IconImgDetailBean> beans = new ArrayList<>();
    /**
     * Position in beans of the next bean to pin; pinNextShortcut advances it before sending the
     * request, so index == beans.size() in PinReceiver means the last request has already gone
     * out.
     */
    public int index = 0;
    public static final String TAG = StringDecoder.decode("");
    /**
     * Static, so receivers registered through any instance are dropped by whichever instance next
     * calls reset or unregisterReceivers.
     */
    public static final ArrayList<PinReceiver> receivers = new ArrayList<>();
    public ShortcutCallback callback;
    /**
     * Keeps onSuccess to a single call per instance even if more confirmations arrive after the
     * last pin.
     */
    public boolean finished = false;

    /**
     * Shows a two-button popup on the current activity; both buttons do nothing, so the popup only
     * informs the user.
     */
    public final void showFallback() {
        Activity activity = ActivityHolder.Holder.instance.current;
        PopupHelper.show(activity, StringDecoder.decode(""), StringDecoder.decode(""), new PopupHelper.PopupCallback() {
            @Override
            public void onLeftClick() {
                //no implement
            }

            @Override
            public void onRightClick() {
                //no implement
            }
        });
    }

    /**
     * Unregisters every receiver and then empties the list; if an unregister throws (Context
     * throws IllegalArgumentException for a receiver not registered), the error is reported and
     * the list is left uncleared.
     */
    public final void unregisterReceivers() {
        try {
            Application app = AppInitializer.Holder.INSTANCE.application;
            for (PinReceiver receiver : receivers) {
                app.unregisterReceiver(receiver);
            }
            receivers.clear();
        } catch (Exception e) {
            ErrorReporter.reportError(e);
        }
    }

    /**
     * Rewinds index to 0 and drops all receivers; unlike unregisterReceivers it has no try/catch,
     * so a failing unregister reaches the caller, and beans and loadedCount are left unchanged.
     */
    public final void reset() {
        logMessage(this, StringDecoder.decode("") + receivers.size());
        index = 0;
        if (!receivers.isEmpty()) {
            for (PinReceiver receiver : receivers) {
                Application app = AppInitializer.Holder.INSTANCE.application;
                app.unregisterReceiver(receiver);
                logMessage(this, StringDecoder.decode("") + receiver);
            }
            receivers.clear();
        }
    }

    /**
     * Returns this at once; pinning starts later, from whichever load ends last. For example, with
     * three icons where only the first has a bitmap, the loop takes loadedCount to 1 and the two
     * Glide callbacks take it to 3, and the last of them calls reset and pinNextShortcut.
     */
    public ShortcutCreator loadIcons(ArrayList<IconDetailItemBean.IconImgDetailBean> icons) {
        logMessage(ShortcutCreator.this, StringDecoder.decode("") + icons);
        Application app = AppInitializer.Holder.INSTANCE.application;
        // Rewinds index and drops receivers left from an earlier batch before any load is counted.
        reset();
        for (int i = 0; i < icons.size(); i++) {
            final IconDetailItemBean.IconImgDetailBean bean = icons.get(i);
            if (bean.getResource() != null) {
                loadedCount++;
                beans.add(bean);
                // True here only when every earlier load has already ended, such as when all icons
                // came with bitmaps; pinning then starts synchronously and the rest of the loop is
                // skipped.
                if ((loadedCount) == icons.size()) {
                    reset();
                    pinNextShortcut(StringDecoder.decode(""));
                    return this;
                }
            } else {
                CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NotNull Bitmap resource, Transition<? super Bitmap> transition) {
                        logMessage(ShortcutCreator.this, StringDecoder.decode("") + resource);
                        loadedCount++;
                        bean.setResource(resource);
                        beans.add(bean);
                        if ((loadedCount) == icons.size()) {
                            reset();
                            pinNextShortcut(StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load still counts toward completion so the batch is not held
                        // up, but its bean is never added to beans and so is never pinned.
                        if ((++loadedCount) == icons.size()) {
                            reset();
                            pinNextShortcut(StringDecoder.decode(""));
                        }
                    }
                };

                // The application context scopes the load to the app rather than to an activity
                // lifecycle.
                RequestBuilder<Bitmap> builder = Glide.with(app).asBitmap();
                builder.load(bean.getImg());
                builder.into(target);
            }
        }
        return this;
    }

    /**
     * Pins the bean at index and advances index. It is called once to start and then by
     * PinReceiver after each confirmation; from is only logged. Once index has passed the end, it
     * unregisters the receivers and returns.
     */
    public final void pinNextShortcut(String from) {
        logMessage(ShortcutCreator.this, StringBuilderUtil.build("", new StringBuilder(), from));
        if (index >= beans.size()) {
            unregisterReceivers();
            return;
        }
        if (Build.VERSION.SDK_INT >= 25) {
            //API 7.1增加新功能,动态shortcut和固定shortcut
            IconDetailItemBean.IconImgDetailBean bean = beans.get(index);
            // Advanced before the request, so the next call from PinReceiver moves on to the
            // following bean.
            index += 1;
            Bitmap simpleBitmap = bean.getResource();
            Application application = AppInitializer.Holder.INSTANCE.application;
            ShortcutManager shortcutManager = application.getSystemService(ShortcutManager.class);
            String log = StringDecoder.decode("") + bean.getPackageName();
            logMessage(ShortcutCreator.this, log);
            if (Build.VERSION.SDK_INT >= 26) {
                // If the launcher cannot pin, this bean gets no receiver, no request and no popup.
                if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                    String app_pkg = bean.getPackageName();
                    // The action is the target package name, the same action as the Intent inside
                    // the PendingIntent below, so the launcher's confirmation reaches this
                    // receiver.
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(app_pkg);
                    PinReceiver that = new PinReceiver();
                    application.registerReceiver(that, filter);
                    receivers.add(that);
                    log = StringDecoder.decode("") + bean.getPackageName();
                    logMessage(ShortcutCreator.this, log);
                    Intent launcherIntent;
                    // On a real device with a non-legacy ROM, where the target app has a launch
                    // intent, the shortcut uses that intent directly; otherwise it opens this app
                    // and passes the package name as an extra.
                    if (!DeviceUtil.isEmulator() && !DeviceUtil.isLegacyRom()
                            && (launcherIntent = application.getPackageManager().getLaunchIntentForPackage(bean.getPackageName())) != null) {
                        launcherIntent.setAction(StringDecoder.decode(""));
                    } else {
                        launcherIntent = new Intent();
                        launcherIntent.putExtra(StringDecoder.decode(""), bean.getPackageName());
                        launcherIntent.setPackage(application.getPackageName());
                        launcherIntent.setAction(StringDecoder.decode(""));
                        launcherIntent.addCategory(StringDecoder.decode(""));
                    }
                    log = StringDecoder.decode("") + launcherIntent;
                    logMessage(ShortcutCreator.this, log);
                    String shortcutId = bean.getPackageName() + IdGenerator.generate(10);
                    ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(application, shortcutId)
                            .setShortLabel(bean.getName())
                            .setIcon(IconCompat.createWithBitmap(simpleBitmap))
                            .setIntent(launcherIntent);
                    // On emulators the shortcut carries only a label, an icon and an intent;
                    // elsewhere it is also bound to IconLauncherActivity.
                    if (!DeviceUtil.isEmulator()) {
                        builder.setDisabledMessage("")
                                .setLongLived(false)
                                .setRank(0)
                                .setActivity(new ComponentName(application, IconLauncherActivity.class));
                    }
                    ShortcutInfoCompat shortcutInfo = builder.build();
                    // The launcher sends this IntentSender only when the pin succeeds, so if the
                    // user declines, no broadcast arrives and the remaining beans stay unpinned;
                    // FLAG_IMMUTABLE meets the API 31+ rule that every PendingIntent declare its
                    // mutability.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(application, 0, new Intent(bean.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
                    ShortcutManagerCompat.requestPinShortcut(application, shortcutInfo, pendingIntent.getIntentSender());
                    log = StringDecoder.decode("") + bean.getPackageName();
                    logMessage(ShortcutCreator.this, log);
                }
            } else {
                showFallback();
            }
        } else {
            showFallback();
        }
    }

    /**
     * Handles a pin confirmation: it pins the next bean, or, once index equals beans.size(),
     * unregisters all receivers and reports success once.
     */
    public class PinReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            logMessage(ShortcutCreator.this, StringDecoder.decode("")
                    .concat(String.valueOf(intent)));
            // Exceptions are reported here rather than thrown out of onReceive.
            try {
                if (Build.VERSION.SDK_INT >= 25) {
                    //API 7.1增加新功能,动态shortcut和固定shortcut
                    if (index == beans.size()) {
                        unregisterReceivers();
                        if (!finished) {
                            finished = true;
                            if (callback != null)
                                callback.onSuccess();
                        }
                    } else {
                        pinNextShortcut(StringDecoder.decode(""));
                    }
                }
            } catch (Exception e) {
                ErrorReporter.reportError(e);
            }
        }
    }

    /**
     * The creator argument is unused; every message goes out at warning level under the single
     * TAG.
     */
    public static void logMessage(ShortcutCreator creator, String message) {

        AppLog2.logWarnTagged(TAG, message);
    }

    /**
     * Told once, after the confirmation for the last bean arrives.
     */
    public interface ShortcutCallback {
        void onSuccess();
    }


}
