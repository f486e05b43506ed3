/*
 * Passes wallpaper lists straight to WallPaperPresenter.WallpaperLoadCallback.onSuccess and uses
 * the Tab double to record which callback the presenter called. A non-empty list goes to
 * onLoadSuccess and sets loadedMore. An empty list calls only onLoadStart and leaves loadedMore
 * false. These tests run on plain JUnit, without Robolectric.
 */
package app.widget.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.dl.niuniu.small.widget.bean.WallPaperDataList;

import org.junit.Test;

import java.util.Collections;

public class WallPaperPresenterTest {

    /** The wallpaper tab as the loader sees it: which page got the list, whose refresh ended. */
    static class Tab implements WallPaperCallback {
        /**
         * Set by onLoadSuccess.
         */
        WallPaperDataList still;
        /**
         * Set by onItemSelected, and stays null unless the presenter calls that method.
         */
        WallPaperDataList live;
        /**
         * Set by onLoadStart, so it records that onLoadStart was called.
         */
        boolean stillEnded;
        /**
         * Set by onLoadEnd, so it records that onLoadEnd was called.
         */
        boolean liveEnded;

        public void onLoadStart() { stillEnded = true; }
        public void onLoadEnd() { liveEnded = true; }
        public void onLoadSuccess(WallPaperDataList bean) { still = bean; }
        public void onItemSelected(WallPaperDataList bean) { live = bean; }
        public Activity getActivity() { return null; }
        public Context getApplicationContext() { return null; }
        public void evaluateJs(String s, String s1) { }
        public void postMessage(String s, String s1) { }
        public void refresh() { }
        public void close() { }
    }

    @Test
    public void stillWallpaperCategoriesGoToTheStillPage() {
        Tab tab = new Tab();
        WallPaperPresenter presenter = new WallPaperPresenter(tab);
        WallPaperDataList list = new WallPaperDataList();
        // A single entry is enough for the list to count as non-empty.
        list.setData(Collections.singletonList(new WallPaperDataList.WallPaperDataDetailList()));

        new WallPaperPresenter.WallpaperLoadCallback(presenter).onSuccess(list);

        assertSame(list, tab.still);
        assertNull(tab.live);
        assertTrue(presenter.loadedMore);
    }

    @Test
    public void anEmptyStillListEndsOnlyTheStillPagesRefresh() {
        Tab tab = new Tab();
        WallPaperPresenter presenter = new WallPaperPresenter(tab);

        // A new WallPaperDataList with no data set counts as empty here.
        new WallPaperPresenter.WallpaperLoadCallback(presenter).onSuccess(new WallPaperDataList());

        assertTrue(tab.stillEnded);
        assertFalse(tab.liveEnded);
        assertFalse(presenter.loadedMore);
    }
}
