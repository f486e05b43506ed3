/*
 * Checks the app picker used for wallpaper settings. Once its background-loaded list shows the
 * launchable apps, tapping Notes must post that app's icon entry on EventBus2 and finish the page.
 * The polling and layout repeat the steps of SelectLocalAppActTest.awaitAppList without its
 * adapter assertion.
 */
package com.dl.niuniu.small.widget.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.core.AppInitializer;
import app.widget.core.EventBus2;
import app.widget.core.ParamTask;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.IconDetailItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallPaperSettingAppActTest {

    @Test
    public void listsTheLauncherAppsAndHandsOnTheOnePicked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.Holder.INSTANCE.application = app;
        IconAppsTestSupport.install(app, "com.example.notes", "Notes");
        IconAppsTestSupport.install(app, "com.example.camera", "Camera");
        List<Object> picked = new ArrayList<>();
        // The listener records every param posted, so the test can check the single pick.
        EventBus2.Holder.INSTANCE.register(new ParamTask<Object>("") {
            @Override
            public void execute(Object param) {
                picked.add(param);
            }
        });

        IconAppsTestSupport.exposeWindowService(app);
        ActivityController<WallPaperSettingAppAct> controller = Robolectric.buildActivity(WallPaperSettingAppAct.class);
        // Called on the controller's activity before setup(), so it applies before onCreate runs.
        IconAppsTestSupport.exposeWindowService(controller.get());
        WallPaperSettingAppAct activity = controller.setup().get();
        RecyclerView list = activity.findViewById(R.id.act_select_local_app_all_rlv);
        // Makes up to 100 tries, 50 ms apart, each idle running work the background load posted to
        // the main thread. If no adapter ever arrives, no rows are shown and the contains checks
        // below fail.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // The layout pass creates the child rows that shownNames reads and the click below
        // targets.
        list.layout(0, 0, 1080, 1920);

        List<String> names = SelectLocalAppActTest.shownNames(list);
        assertTrue(names.toString(), names.contains("Notes"));
        assertTrue(names.toString(), names.contains("Camera"));

        // The position of the name among the shown rows is also the child index, since shownNames
        // walks children in order.
        list.getChildAt(names.indexOf("Notes")).findViewById(R.id.item_icon_select_set_list_root).performClick();
        assertEquals(1, picked.size());
        // Only the package is checked here; the posted entry is cast to the icon-entry type the
        // picker sends.
        assertEquals("com.example.notes", ((IconDetailItemBean.IconImgDetailBean) picked.get(0)).getPackageName());
        assertTrue(activity.isFinishing());
    }
}
