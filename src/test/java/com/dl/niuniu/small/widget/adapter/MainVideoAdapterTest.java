/*
 * Tests MainVideoAdapter against Robolectric's fake media player. Two video entries are registered
 * with the fake player and one item_main_video page is inflated. The adapter then acts on position
 * 0 and pauses, then acts on position 1 with the same page and pauses again. The player the
 * adapter holds must end in PAUSED, so the second pause still takes effect after an earlier one.
 */
package com.dl.niuniu.small.widget.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.widget.core.AppInitializer;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.StaticWallListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainVideoAdapterTest {

    /**
     * Registers the URL with ShadowMediaPlayer as a clip 1000 ms long with 0 ms preparation delay,
     * which the fake player needs before it can open that source. It then returns a bean carrying
     * the URL.
     */
    static StaticWallListBean.StaticWallListDetailBean video(String url) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        StaticWallListBean.StaticWallListDetailBean bean = new StaticWallListBean.StaticWallListDetailBean();
        bean.setVideoUrl(url);
        return bean;
    }

    @Test
    public void pauseStopsTheNextVideoAfterAnEarlierPause() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.Holder.INSTANCE.application = app;
        List<StaticWallListBean.StaticWallListDetailBean> videos = new ArrayList<>();
        videos.add(video("/sdcard/first.mp4"));
        videos.add(video("/sdcard/second.mp4"));
        MainVideoAdapter adapter = new MainVideoAdapter(app, videos, 2);
        FrameLayout parent = new FrameLayout(app);
        View page = LayoutInflater.from(app).inflate(R.layout.item_main_video, parent, false);

        adapter.onViewAction(0, page);
        // Idling the main looper runs the fake player's posted preparation callbacks before pause
        // is called.
        shadowOf(Looper.getMainLooper()).idle();
        adapter.pause();
        adapter.onViewAction(1, page);
        shadowOf(Looper.getMainLooper()).idle();
        adapter.pause();

        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(adapter.player.mediaPlayer).getState());
    }
}
