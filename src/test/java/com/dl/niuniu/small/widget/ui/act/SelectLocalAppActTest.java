/*
 * Robolectric tests of SelectLocalAppAct, which lists installed apps loaded on ThreadPoolManager's
 * pool. On a click it sends the app's IconImgDetailBean through EventBus2 and finishes. Fake apps
 * are installed with IconAppsTestSupport, and the window service is exposed on both the
 * application and the activity before setup. awaitAppList and shownNames are also used by
 * IconCustomActivityTest to drive this picker. The tests cover a pick, a repeated search that must
 * leave one decoration on the result list, and closing the screen while the scan is still held up
 * on the pool.
 */
package com.dl.niuniu.small.widget.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.core.AppInitializer;
import app.widget.core.EventBus2;
import app.widget.core.ParamTask;
import app.widget.core.ThreadPoolManager;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.IconDetailItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
public class SelectLocalAppActTest {

    /** Runs the main looper until the app list, loaded on the thread pool, is shown. */
    static RecyclerView awaitAppList(SelectLocalAppAct activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.act_select_local_app_all_rlv);
        // Polls at most 100 times at 50 ms, about five seconds, because the load runs on another
        // thread. Sleeping gives that thread time, and idling runs what it posted to the main
        // looper; a set adapter marks the load as done.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here with a clear assert if the load outlasted the polls.
        assertNotNull(list.getAdapter());
        // Laying out at 1080 by 1920 turns the loaded rows into children that shownNames and
        // clicks can reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Reads the label of each laid-out row in child order, so an index into the result is also the
     * child index to click; rows not laid out are left out.
     */
    static List<String> shownNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(R.id.item_icon_select_set_list_tv);
            names.add(tv.getText().toString());
        }
        return names;
    }

    @Test
    public void listsTheInstalledAppsAndHandsOnTheOneClicked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.Holder.INSTANCE.application = app;
        IconAppsTestSupport.install(app, "com.example.notes", "Notes");
        IconAppsTestSupport.install(app, "com.example.camera", "Camera");
        IconAppsTestSupport.installOthers(app);
        // Collects each value the event bus hands to the registered task, so the test can count
        // and inspect them.
        List<Object> picked = new ArrayList<>();
        EventBus2.Holder.INSTANCE.register(new ParamTask<Object>("") {
            @Override
            public void execute(Object param) {
                picked.add(param);
            }
        });

        // controller.get() returns the activity before it is created, which lets its context be
        // prepared ahead of setup.
        IconAppsTestSupport.exposeWindowService(app);
        ActivityController<SelectLocalAppAct> controller = Robolectric.buildActivity(SelectLocalAppAct.class);
        IconAppsTestSupport.exposeWindowService(controller.get());
        SelectLocalAppAct activity = controller.setup().get();
        RecyclerView list = awaitAppList(activity);

        List<String> names = shownNames(list);
        // The list of names is the failure message, so a miss shows what was listed instead.
        assertTrue(names.toString(), names.contains("Notes"));
        assertTrue(names.toString(), names.contains("Camera"));

        list.getChildAt(names.indexOf("Camera")).findViewById(R.id.item_icon_select_set_list_root).performClick();
        // One click must give exactly one event, carrying the Camera package and a non-null icon
        // resource, and the picker must be finishing.
        assertEquals(1, picked.size());
        IconDetailItemBean.IconImgDetailBean bean = (IconDetailItemBean.IconImgDetailBean) picked.get(0);
        assertEquals("com.example.camera", bean.getPackageName());
        assertNotNull(bean.getResource());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void twoSearchesGiveTheResultListOneDecoration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.Holder.INSTANCE.application = app;
        IconAppsTestSupport.install(app, "com.example.notes", "Notes");
        IconAppsTestSupport.installOthers(app);
        IconAppsTestSupport.exposeWindowService(app);
        ActivityController<SelectLocalAppAct> controller = Robolectric.buildActivity(SelectLocalAppAct.class);
        IconAppsTestSupport.exposeWindowService(controller.get());
        SelectLocalAppAct activity = controller.setup().get();
        awaitAppList(activity);

        EditText search = activity.findViewById(R.id.act_select_local_et);
        search.setText("Notes");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The same search action is sent a second time; the result list must still have a single
        // item decoration, so repeating a search does not add another.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = activity.findViewById(R.id.act_select_local_app_result_rlv);
        assertEquals(1, results.getItemDecorationCount());
    }

    @Test
    public void closingTheScreenBeforeTheScanEndsShowsNoTip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.Holder.INSTANCE.application = app;
        IconAppsTestSupport.install(app, "com.example.notes", "Notes");
        // the scan waits on the pool until the screen is closed
        ThreadPoolExecutor pool = ThreadPoolManager.InstanceHolder.instance.executor;
        CountDownLatch closed = new CountDownLatch(1);
        // One blocking task for each core thread leaves the shared pool no free core thread when
        // the activity submits its scan.
        for (int i = 0; i < pool.getCorePoolSize(); i++) {
            pool.execute(() -> {
                try {
                    closed.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        IconAppsTestSupport.exposeWindowService(app);
        ActivityController<SelectLocalAppAct> controller = Robolectric.buildActivity(SelectLocalAppAct.class);
        IconAppsTestSupport.exposeWindowService(controller.get());
        SelectLocalAppAct activity = controller.setup().get();

        // The back arrow is clicked and the lifecycle is run to destroy, so the screen is gone
        // before the scan can run.
        activity.findViewById(R.id.act_select_local_top_arrow_view).performClick();
        controller.pause().stop().destroy();
        // Releasing the latch lets the held-up scan run after the screen is destroyed.
        closed.countDown();
        // Polls the same way as awaitAppList, but waits for appList to be set, which shows the
        // scan ran to the end.
        for (int i = 0; i < 100 && activity.appList == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(activity.appList);
        // The scan finished, yet no dialog may have been opened for the closed screen.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
