/*
 * Drives ShortcutCreator.loadIcons with a one-item list and reads back what Robolectric's
 * ShortcutManager holds as pinned. One test installs the target package and checks three things:
 * the pinned shortcut keeps the chosen name, has an id starting with the package, and carries the
 * exact bitmap. It then drains the main looper and expects the creator's static receivers
 * collection to be empty. The other test leaves the package uninstalled and expects the shortcut's
 * intent to point at this app's own package. Both tests first put the application on
 * AppInitializer's holder.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dl.niuniu.small.widget.bean.IconDetailItemBean;
import com.dl.niuniu.small.widget.ui.act.IconAppsTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShortcutCreatorTest {

    @Test
    public void pinRequestCarriesTheChosenLabelAndIcon() {
        Application app = RuntimeEnvironment.getApplication();
        // loadIcons is handed no context, so the application is placed in the holder before it
        // runs.
        AppInitializer.Holder.INSTANCE.application = app;
        // Makes the package known to the package manager; the second test leaves this out to cover
        // the not-installed path.
        IconAppsTestSupport.install(app, "com.example.notes", "Notes");

        IconDetailItemBean.IconImgDetailBean bean = new IconDetailItemBean.IconImgDetailBean();
        bean.setName("My Notes");
        bean.setPackageName("com.example.notes");
        Bitmap icon = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        // A solid fill gives sameAs below known pixels to compare against the icon that was
        // pinned.
        icon.eraseColor(Color.RED);
        bean.setResource(icon);
        ArrayList<IconDetailItemBean.IconImgDetailBean> list = new ArrayList<>();
        list.add(bean);

        new ShortcutCreator().loadIcons(list);

        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        ShortcutInfo info = pinned.get(0);
        assertEquals("My Notes", info.getShortLabel().toString());
        assertTrue(info.getId().startsWith("com.example.notes"));
        Icon pinnedIcon = info.getIcon();
        assertEquals(Icon.TYPE_BITMAP, pinnedIcon.getType());
        assertTrue(pinnedIcon.getBitmap().sameAs(icon));

        // the launcher's confirmation arrives: the creator lets go of its receiver
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShortcutCreator.receivers.isEmpty());
    }

    @Test
    public void anAppThatIsNotInstalledIsPinnedThroughTheAppsOwnLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.Holder.INSTANCE.application = app;

        IconDetailItemBean.IconImgDetailBean bean = new IconDetailItemBean.IconImgDetailBean();
        bean.setName("Gone");
        bean.setPackageName("com.example.gone");
        bean.setResource(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        ArrayList<IconDetailItemBean.IconImgDetailBean> list = new ArrayList<>();
        list.add(bean);

        new ShortcutCreator().loadIcons(list);

        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals(app.getPackageName(), pinned.get(0).getIntent().getPackage());
        // Drains the main looper as the first test does, though nothing is asserted afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
