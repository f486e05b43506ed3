/*
 * Robolectric tests of IconCustomActivity, which pins a shortcut labeled with a chosen app's name
 * and using a picked picture as its icon. The main test walks the whole path. A row's left side
 * starts SelectLocalAppAct, driven with helpers from SelectLocalAppActTest and
 * IconAppsTestSupport, and choosing an app there fills the row. An activity result with a PNG sets
 * the row's image. The install button opens a dialog whose left button pins the shortcut. The
 * other tests cover install with AdConfig.config unset and a picked file that does not decode.
 * writePicture and layout are also used by other test classes.
 */
package com.dl.niuniu.small.widget.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.core.AdConfig;
import app.widget.core.AppInitializer;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.IconCustomAddInfoBean;
import com.dl.niuniu.small.widget.bean.ServerCommonConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IconCustomActivityTest {

    /**
     * Writes an all-blue PNG of the given size to a new temp file and returns it, so a test can
     * hand the activity a real picture through a file URI.
     */
    static File writePicture(int width, int height) throws Exception {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Measures and lays out at exactly 1080 by 1920, so a RecyclerView creates and binds its
     * visible rows before children are looked up or clicked.
     */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * AdConfig.config is static and would otherwise outlive a test, so clearing it keeps one
     * test's config from reaching the test that expects install to do nothing without one.
     */
    @After
    public void forgetServerConfig() {
        AdConfig.config = null;
    }

    @Test
    public void chosenAppWithAPickedPictureIsPinnedUnderItsName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.Holder.INSTANCE.application = app;
        IconAppsTestSupport.install(app, "com.example.camera", "Camera");
        IconAppsTestSupport.installOthers(app);
        ServerCommonConfig config = new ServerCommonConfig();
        // With this config, the install click below opens the confirm dialog; the test with no
        // config gets no dialog.
        config.vipOpen = 0;
        AdConfig.config = config;

        IconCustomActivity activity = Robolectric.buildActivity(IconCustomActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.act_icon_custom_icon_rlv);
        layout(rows);

        // the row's old-icon side opens the app picker; choosing Camera fills the row
        rows.getChildAt(0).findViewById(R.id.item_icon_custom_add_list_pre_root).performClick();
        // The click only starts an activity, so its intent is read from the application's shadow
        // and the picker is built by hand from that intent.
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectLocalAppAct.class.getName(), picker.getComponent().getClassName());
        // As in SelectLocalAppActTest, the window service is exposed on the application and on the
        // picker's own context before setup runs.
        IconAppsTestSupport.exposeWindowService(app);
        ActivityController<SelectLocalAppAct> controller = Robolectric.buildActivity(SelectLocalAppAct.class, picker);
        IconAppsTestSupport.exposeWindowService(controller.get());
        SelectLocalAppAct select = controller.setup().get();
        RecyclerView apps = SelectLocalAppActTest.awaitAppList(select);
        List<String> names = SelectLocalAppActTest.shownNames(apps);
        // The row is found by the position of its shown name, so the test does not depend on the
        // order the apps are listed in.
        apps.getChildAt(names.indexOf("Camera")).findViewById(R.id.item_icon_select_set_list_root).performClick();

        // the row's new-icon side takes a picked picture
        layout(rows);
        rows.getChildAt(0).findViewById(R.id.item_icon_custom_add_list_new_root).performClick();
        File picture = writePicture(300, 300);
        // The result is delivered directly, with the temp PNG as a file URI; the third test uses
        // the same request code with a file that is not a picture.
        activity.onActivityResult(12345, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        IconCustomAddInfoBean row = (IconCustomAddInfoBean) activity.adapter.getData().get(0);
        assertEquals("com.example.camera", row.getPackageName());
        assertEquals("Camera", row.getCurrentAppName());
        assertNotNull(row.getCurrentImg());

        activity.findViewById(R.id.act_icon_custom_install).performClick();
        // The install click opens a confirm dialog, and its left button is the one that leads to
        // pinning.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_common_left_btn).performClick();

        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("Camera", pinned.get(0).getShortLabel().toString());
        // sameAs compares pixels, so the pinned icon must match the bitmap stored in the row.
        assertTrue(pinned.get(0).getIcon().getBitmap().sameAs(row.getCurrentImg()));

        // once the launcher confirms, the page tells the user it is done
        shadowOf(Looper.getMainLooper()).idle();
        // Compared by identity, so any dialog newer than the confirm one passes.
        assertTrue(ShadowDialog.getLatestDialog() != dialog);
    }

    @Test
    public void withoutTheServerOpeningItInstallPinsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.Holder.INSTANCE.application = app;
        // No AdConfig.config is set here, and forgetServerConfig has cleared any left over from an
        // earlier test.
        IconCustomActivity activity = Robolectric.buildActivity(IconCustomActivity.class).setup().get();
        IconCustomAddInfoBean row = (IconCustomAddInfoBean) activity.adapter.getData().get(0);
        row.setCurrentAppName("Camera");
        row.setPackageName("com.example.camera");
        // The row is filled by hand instead of through the pickers, so only the install gate is
        // under test.
        row.setCurrentImg(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));

        activity.findViewById(R.id.act_icon_custom_install).performClick();

        // Neither a dialog nor a pinned shortcut may appear: the click must stop before both.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertTrue(app.getSystemService(ShortcutManager.class).getPinnedShortcuts().isEmpty());
    }

    @Test
    public void aPickedFileThatIsNoPictureLeavesTheRowWithoutAnIcon() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.Holder.INSTANCE.application = app;
        // as on a device, a file that is no picture decodes to nothing
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        IconCustomActivity activity = Robolectric.buildActivity(IconCustomActivity.class).setup().get();
        File notes = File.createTempFile("notes", ".txt");
        try (FileOutputStream out = new FileOutputStream(notes)) {
            out.write("not a picture".getBytes("UTF-8"));
        }

        activity.onActivityResult(12345, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));

        IconCustomAddInfoBean row = (IconCustomAddInfoBean) activity.adapter.getData().get(0);
        // The failed decode must leave the row's image null, and onActivityResult must return
        // without throwing.
        assertEquals(null, row.getCurrentImg());
    }
}
