/*
 * Broadcast receiver that, for any non-null intent, requires a UserSession instance to exist and
 * fails otherwise.
 */
package app.widget.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.Nullable;

// 定义广播监听器
public final class AppBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        // A null intent is ignored entirely; throwing null raises a NullPointerException when
        // getInstance returns null.
        if (intent != null) {
            UserSession session = UserSession.getInstance();
            StringPool.get("");
            if (session == null) {
                throw null;
            }
        }
    }
}
