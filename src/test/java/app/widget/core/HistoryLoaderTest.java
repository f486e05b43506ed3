/*
 * Saves two widget configs in shared preferences files named by type and asks HistoryLoader for
 * the history of type 4. The ConfigView stub only collects what setConfigs receives. The test can
 * therefore expect exactly the one note pad from file 4, parsed as a NotePadConfig with its
 * layout_type.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dl.niuniu.small.widget.bean.WidgetHistoryDataList;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;
import com.dl.niuniu.small.widget.widget.config.NotePadConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryLoaderTest {

    @Test
    public void storedConfigsOfTheTypeAreListed() {
        Application app = RuntimeEnvironment.getApplication();
        // a note pad saved under its session id in the file of its type; a config of another type elsewhere
        app.getSharedPreferences("4", Context.MODE_PRIVATE).edit()
                .putString("s1", "{\"layout_type\":10310004,\"title\":\"note\"}").commit();
        app.getSharedPreferences("2", Context.MODE_PRIVATE).edit()
                .putString("s2", "{\"layout_type\":10210001}").commit();

        final List<BaseConfig> listed = new ArrayList<>();
        // Only setConfigs and getApplicationContext do anything; the context returned is the
        // application whose preference files were filled above.
        new HistoryLoader(new ConfigView() {
            public void setConfigs(List<? extends BaseConfig> configs) { listed.addAll(configs); }
            public Activity getActivity() { return null; }
            public Context getApplicationContext() { return app; }
            public void evaluateJs(String s, String s1) { }
            public void postMessage(String s, String s1) { }
            public void refresh() { }
            public void close() { }
        }).loadHistory(new WidgetHistoryDataList.WidgetHistoryDetailList(4, "Large"));

        // A single entry shows the config stored in file 2 was not listed for type 4.
        assertEquals(1, listed.size());
        assertTrue(listed.get(0) instanceof NotePadConfig);
        assertEquals(10310004, listed.get(0).layoutType);
    }
}
