/*
 * Checks that TextColorView, after a colour is picked and then cleared, saves the colour the
 * BearVoiceConfig started with. The view is built on the config, wired with setListeners and
 * filled with loadData. The pick is made through the colour adapter's listener and the clear
 * through the view's button, and saveData writes the result that BaseConfig.ConfigStore reads
 * back.
 */
package com.dl.niuniu.small.widget.ui.view.widget.module;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.core.AppInitializer;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.adapter.WidgetTextColorListAdapter;
import com.dl.niuniu.small.widget.bean.WidgetTextColorDetailBean;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;
import com.dl.niuniu.small.widget.widget.config.BearVoiceConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextColorViewTest {

    @Test
    public void clearingAfterAPickSavesTheWidgetsOwnColour() {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the view is built, so any code reading this holder finds the test
        // application.
        AppInitializer.Holder.INSTANCE.application = app;
        BearVoiceConfig config = new BearVoiceConfig();
        // #FFFFFF is the colour the final assertion expects back after clearing.
        config.textColor = "#FFFFFF";
        config.sessionId = "s1";
        TextColorView view = new TextColorView(config, app);
        // Listeners are wired before the clear button is clicked below, so the click has a handler
        // to run.
        view.setListeners();
        view.loadData();

        // the colour items are drawn with hidden colour values, so a pick goes to the list's click listener
        RecyclerView colors = view.getMainView().findViewById(R.id.act_widget_detail_text_color_rlv);
        ((WidgetTextColorListAdapter) colors.getAdapter()).colorClickListener
                .onColorClick(new WidgetTextColorDetailBean("#FF0000"));
        // Clearing after the #FF0000 pick should drop it.
        view.getMainView().findViewById(R.id.act_widget_detail_text_color_clear).performClick();
        // The assertion reads the stored value through ConfigStore, not the config's own field.
        view.saveData();

        assertEquals("#FFFFFF", BaseConfig.ConfigStore.getTextColor(config));
    }
}
