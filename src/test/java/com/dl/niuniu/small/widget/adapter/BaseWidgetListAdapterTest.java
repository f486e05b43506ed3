/*
 * Checks that BaseWidgetListAdapter binds the right view kind after a removal. A list holds a
 * ZhanPaiConfig row and then an XBoardConfig row, and is laid out. The first row is removed and
 * the list is laid out again. The one child left must not contain the ZhanPai title view, so the
 * row that moved up to position 0 was not bound with the removed row's kind.
 */
package com.dl.niuniu.small.widget.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.core.AppInitializer;
import app.widget.core.StringDecoder;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.widget.config.XBoardConfig;
import com.dl.niuniu.small.widget.widget.config.ZhanPaiConfig;

import com.dl.niuniu.small.widget.ui.act.IconCustomActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseWidgetListAdapterTest {

    @Test
    public void deletingAnItemBindsTheOneMovingUpWithItsOwnKind() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.Holder.INSTANCE.application = app;
        // The screen width is read from the window service asked for under its hidden name.
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService(
                StringDecoder.decode(""), app.getSystemService(Context.WINDOW_SERVICE));
        ZhanPaiConfig zhanPai = new ZhanPaiConfig();
        zhanPai.layoutType = 10210003;
        zhanPai.sessionId = "first";
        XBoardConfig xBoard = new XBoardConfig();
        xBoard.layoutType = 10210006;
        xBoard.sessionId = "second";
        List<BaseItemBean> items = new ArrayList<>();
        items.add(zhanPai);
        items.add(xBoard);
        BaseWidgetListAdapter adapter = new WidgetAdapterXiaoHao(items);
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        // With no item animator, the removed row is dropped at once rather than kept as a
        // disappearing child, so the second pass leaves exactly one child.
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        // Measuring and laying out at a fixed size makes RecyclerView create and bind the rows.
        IconCustomActivityTest.layout(list);

        adapter.remove(zhanPai);
        // A second pass is needed because the removal reaches the child views only at the next
        // layout.
        IconCustomActivityTest.layout(list);

        assertEquals(1, list.getChildCount());
        assertNull(list.getChildAt(0).findViewById(R.id.item_widget_list_zhanpai_title));
    }
}
