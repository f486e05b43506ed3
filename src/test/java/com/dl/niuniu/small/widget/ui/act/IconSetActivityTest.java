/*
 * Hands a two-app icon set to the icon-set page, with only one icon marked selected, then installs
 * it through the tip dialog. Exactly one shortcut, the selected one, must be pinned. Once the main
 * looper idles, the latest dialog must be a PopupHelper. The icon helper builds each entry with a
 * 16x16 green bitmap, so every entry has an image to pin.
 */
package com.dl.niuniu.small.widget.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import app.widget.core.AppInitializer;
import app.widget.core.PopupHelper;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.IconDetailItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IconSetActivityTest {

    @Test
    public void installPinsTheSelectedIconsOnly() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.Holder.INSTANCE.application = app;
        // This runs before the activity is built, so the page sees the window service from its
        // first call.
        IconAppsTestSupport.exposeWindowService(app);
        IconAppsTestSupport.install(app, "com.example.notes", "Notes");
        IconAppsTestSupport.install(app, "com.example.camera", "Camera");

        IconDetailItemBean set = new IconDetailItemBean();
        set.iconImg = new ArrayList<>();
        // Notes is selected and Camera is not, so the expected pinned count is 1, with label
        // Notes.
        set.iconImg.add(icon("Notes", "com.example.notes", true));
        set.iconImg.add(icon("Camera", "com.example.camera", false));
        // An empty wallpaper list is set, so the set carries a list with no wallpapers.
        set.wallPapers = new ArrayList<>();
        // the theme page hands the set over under the extra name the code uses
        Intent intent = new Intent(app, IconSetActivity.class).putExtra("", set);
        IconSetActivity activity = Robolectric.buildActivity(IconSetActivity.class, intent).setup().get();

        activity.findViewById(R.id.view_icon_set_install_btn).performClick();
        // The install click shows a tip dialog, and its left button confirms.
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.dialog_common_left_btn).performClick();

        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("Notes", pinned.get(0).getShortLabel().toString());

        // once the launcher confirms, the page tells the user it is done
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper runs the queued confirmation, the newest dialog must be a PopupHelper
        // rather than the tip.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PopupHelper);
    }

    /**
     * Builds one icon entry with a name, a package and a selection flag, and a 16x16 green bitmap
     * as its resource.
     */
    private static IconDetailItemBean.IconImgDetailBean icon(String name, String packageName, boolean selected) {
        IconDetailItemBean.IconImgDetailBean bean = new IconDetailItemBean.IconImgDetailBean();
        bean.setName(name);
        bean.setPackageName(packageName);
        bean.isSelect = selected;
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        bean.setResource(bitmap);
        return bean;
    }
}
