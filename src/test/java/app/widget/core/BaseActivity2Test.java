/*
 * Checks that BaseActivity2 accepts -1 as a layout id and still completes onCreate. A minimal
 * subclass records whether its initListeners hook was reached.
 */
package app.widget.core;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivity2Test {

    public static class NoLayoutActivity extends BaseActivity2<HostedComponent<?>> {
        boolean initialised;

        @Override
        public HostedComponent<?> createPresenter() {
            return null;
        }

        @Override
        public int getLayoutId() {
            // -1 is the case under test: a screen with no layout resource.
            return -1;
        }

        @Override
        public void initListeners() {
            initialised = true;
        }

        @Override
        public void initData() {
        }
    }

    @Test
    public void layoutIdMinusOneCreatesTheScreenWithoutALayout() {
        // Only create is run, so initialised being true shows onCreate got as far as initListeners
        // without throwing.
        NoLayoutActivity activity = Robolectric.buildActivity(NoLayoutActivity.class).create().get();

        assertTrue(activity.initialised);
    }
}
