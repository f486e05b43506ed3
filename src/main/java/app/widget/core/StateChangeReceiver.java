/*
 * Broadcast receiver that marks one of ProviderVersionChecker's caches stale by zeroing its
 * lastUpdated stamp, but only when the broadcast targets this app.
 */
package app.widget.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

public final class StateChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String type;
        boolean matched = false;
        if (context != null && intent != null) {
            // The scope extra picks the target: 0, which is also the default when the extra is
            // absent, matches every app; 1 matches a single package named in a string extra; 2
            // matches a package list. Any other value, or a missing list, matches nothing.
            int scope = intent.getIntExtra(StringDecoder.decode(""), 0);
            StringDecoder.decode("").concat(String.valueOf(scope));
            if (scope == 1) {
                if (TextUtils.equals(intent.getStringExtra(StringDecoder.decode("")), context.getPackageName())) {
                    matched = true;
                }
            } else if (scope == 2) {
                ArrayList<String> packages = intent.getStringArrayListExtra(StringDecoder.decode(""));
                if (packages != null) {
                    matched = packages.contains(context.getPackageName());
                }
            } else if (scope == 0) {
                matched = true;
            }
            if (matched) {
                type = intent.getStringExtra(StringDecoder.decode(""));
            } else {
                return;
            }
        } else {
            return;
        }
        ProviderVersionChecker checker = ProviderVersionChecker.getInstance();
        // The type extra selects the name, path, type or authority cache by string comparison; a
        // null or unrecognised type selects none and the broadcast is ignored.
        ProviderVersionChecker.CacheEntry entry = StringDecoder.decode("").equals(type) ? checker.nameCache : StringDecoder.decode("").equals(type) ? checker.pathCache : StringDecoder.decode("").equals(type) ? checker.typeCache : StringDecoder.decode("").equals(type) ? checker.authorityCache : null;
        if (entry == null) {
            return;
        }
        entry.lastUpdated = 0L;
    }
}
