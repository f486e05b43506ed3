/*
 * Finds the distribution channel name and caches it in the static channel field. It tries HumeSDK
 * first, then TurboHelper, then an application meta-data entry.
 */
package app.widget.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bytedance.hume.readapk.HumeSDK;
import com.kwai.monitor.payload.TurboHelper;

public class ChannelUtil {
    public static String channel = "";

    public static String getChannel() {
        // Only a non-empty cached value short-circuits, so an empty result is searched again on
        // the next call.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = "";
        try {
            Context context = AppInitializer.Holder.INSTANCE.getContext();
            channel = HumeSDK.getChannel(context);
            if (TextUtils.isEmpty(channel)) {
                channel = TurboHelper.getChannel(context);
            }
            if (TextUtils.isEmpty(channel)) {
                channel = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA).metaData.getString(StringDecoder.decode(""));
            }
        } catch (Exception e) {
            // Any failure, such as a missing meta-data bundle, is printed, and the value found so
            // far is returned.
            e.printStackTrace();
        }
        return channel;
    }
}
