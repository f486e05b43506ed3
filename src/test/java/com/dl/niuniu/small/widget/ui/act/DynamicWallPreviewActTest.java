package com.dl.niuniu.small.widget.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.widget.core.DynamicWallPreviewPresenter;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.StaticWallListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DynamicWallPreviewActTest {

    static StaticWallListBean.StaticWallListDetailBean wall(String title) {
        StaticWallListBean.StaticWallListDetailBean bean = new StaticWallListBean.StaticWallListDetailBean();
        bean.title = title;
        bean.videoUrl = "https://example.com/" + title + ".mp4";
        return bean;
    }

    @Test
    public void loadingMoreAddsTheNextWallsBelowTheOpenedOne() throws Exception {
        // the screen's extras all share one hidden name, so the opened wall is put in place as initData would
        DynamicWallPreviewAct act = Robolectric.buildActivity(DynamicWallPreviewAct.class).setup().get();
        StaticWallListBean.StaticWallListDetailBean opened = wall("opened");
        act.getBeans().add(opened);
        act.listId = "walls";
        // the first page brought more walls than one batch: six wait for the next load
        DynamicWallPreviewPresenter presenter = (DynamicWallPreviewPresenter) act.presenter;
        for (int i = 0; i < 6; i++) {
            presenter.loadedWalls.add(wall("next" + i));
        }

        // the layout has no footer to animate, so its load-more listener is called as the layout calls it
        SmartRefreshLayout refresh = act.findViewById(R.id.refreshLayout);
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(refresh)).onLoadMore(refresh);

        assertEquals(7, act.getBeans().size());
        assertSame(opened, act.getBeans().get(0));
    }
}
