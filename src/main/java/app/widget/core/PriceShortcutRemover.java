/*
 * Clears every dynamic launcher shortcut the app has published, not just one.
 */
package app.widget.core;

import android.content.Context;
import android.content.pm.ShortcutManager;
import android.os.Build;

/**
 * Takes the limited-offer price shortcut (VoiceVipGuideActivity.addPriceShortcut) off the launcher
 * once the user is VIP or has paid.
 */
public final class PriceShortcutRemover {

    public static void init(Context context) {
        // ShortcutManager exists from API 25, so older devices skip this; a null service is also
        // skipped.
        if (Build.VERSION.SDK_INT >= 25) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager != null) {
                shortcutManager.removeAllDynamicShortcuts();
            }
        }
    }
}
