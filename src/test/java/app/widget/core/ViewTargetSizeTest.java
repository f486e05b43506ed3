/*
 * Measures two ImageViews through DrawableImageTarget.getSize. One has a fixed layout size with
 * padding. The other has a zero size, and its request is parked until layout.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A view target reports its size less padding at once when known, and waits for a layout when not. */
@RunWith(RobolectricTestRunner.class)
public class ViewTargetSizeTest {

    @Test
    public void sizeIsLayoutSizeLessPaddingOrWaitsForLayout() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(100, 50));
        // 100 minus 10 and 10 gives 80 wide, and 50 minus 5 and 5 gives 40 high.
        view.setPadding(10, 5, 10, 5);
        List<int[]> sizes = new ArrayList<>();
        new DrawableImageTarget(view).getSize((w, h) -> sizes.add(new int[] {w, h}));
        assertEquals(80, sizes.get(0)[0]);
        assertEquals(40, sizes.get(0)[1]);

        ImageView unsized = new ImageView(RuntimeEnvironment.getApplication());
        // Zero layout params give no usable size, so this request has to wait.
        unsized.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        DrawableImageTarget target = new DrawableImageTarget(unsized);
        target.getSize((w, h) -> sizes.add(new int[] {w, h}));
        // The list still holds only the first view's answer, because the second callback has not
        // fired.
        assertEquals(1, sizes.size());
        // The callback is held until layout, and a pre-draw listener is registered to catch that
        // layout.
        assertEquals(1, target.sizeDeterminer.cbs.size());
        assertTrue(target.sizeDeterminer.preDrawListener != null);
    }
}
