/*
 * Robolectric tests of how BaseActivity builds a page, using two small subclasses. One subclass
 * supplies a real layout and hooks into prepareViews and initViews. The other returns -1 as its
 * layout id. The tests check that the second still gets created and reports its simple class name
 * as its page name, and that views looked up in prepareViews are already set when initViews runs.
 */
package com.dl.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dl.niuniu.small.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.widget.core.BasePresenter;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A page as the app's pages are written: views looked up in prepareViews, wired in initViews. */
    public static class Page extends BaseActivity {
        View progress;
        boolean wired;

        @Override
        public int getLayoutResId() {
            return R.layout.activity_main;
        }

        @Override
        public BasePresenter<?> createPresenter() {
            return null;
        }

        @Override
        public void prepareViews() {
            progress = findViewById(R.id.act_main_pb);
        }

        @Override
        public void initViews() {
            // This line throws if prepareViews has not set progress yet, so reaching it proves the
            // lookup came first.
            progress.setOnClickListener(v -> { });
            wired = true;
        }
    }

    public static class NoLayoutPage extends BaseActivity {
        @Override
        public int getLayoutResId() {
            // The first test checks that create() succeeds with this -1 id.
            return -1;
        }

        @Override
        public BasePresenter<?> createPresenter() {
            return null;
        }
    }

    @Test
    public void layoutIdMinusOneCreatesThePageWithoutALayout() {
        NoLayoutPage page = Robolectric.buildActivity(NoLayoutPage.class).create().get();

        assertEquals("NoLayoutPage", page.getPageName());
    }

    @Test
    public void viewsAreLookedUpBeforeThePageWiresThem() {
        // setup() runs create, start and resume, so both hooks have run before the asserts.
        Page page = Robolectric.buildActivity(Page.class).setup().get();

        assertNotNull(page.progress);
        assertTrue(page.wired);
        assertTrue(page.progress.hasOnClickListeners());
    }
}
