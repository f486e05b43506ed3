package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;

import com.dl.niuniu.small.widget.widget.config.MemorialDayConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetPinPresenterTest {

    @After
    public void stopCheckingExportFlags() {
        System.clearProperty("robolectric.validateReceiverExportFlags");
    }

    @Test
    public void pinRequestOnAndroid14HearsTheLauncherAndGoesHome() {
        // as Android 14 does for an app that targets it: a receiver must say whether it is exported
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.Holder.INSTANCE.application = app;
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        MemorialDayConfig config = new MemorialDayConfig();
        config.type = 1;
        config.sessionId = "pin-session";
        WidgetPinPresenter presenter = new WidgetPinPresenter(null);
        presenter.setConfig(config);

        presenter.requestPinWidget();
        shadowOf(Looper.getMainLooper()).idle();

        // the launcher's answer is bound to this app, reached the pin receiver, which sends the user home
        assertEquals(app.getPackageName(), shadowOf(app).getBroadcastIntents().get(0).getPackage());
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }
}
