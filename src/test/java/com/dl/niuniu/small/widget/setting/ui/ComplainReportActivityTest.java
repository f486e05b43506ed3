/*
 * Tests ComplainReportActivity and its ComplaintReportPresenter under Robolectric. One test covers
 * the report-type tags: a click on a tag must make that tag's adapter item the presenter's
 * reportDetail and move the selected background to that tag alone. The other test feeds three
 * picked images through onActivityResult with request codes 1 to 3. It checks that deleting the
 * first image moves the later two up one slot and clears the third.
 */
package com.dl.niuniu.small.widget.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.widget.core.AppInitializer;
import app.widget.core.ComplaintReportPresenter;

import com.dl.niuniu.small.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComplainReportActivityTest {

    @Test
    public void tappingATypeChoosesItAndMarksOnlyThatTag() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.Holder.INSTANCE.application = app;
        ComplainReportActivity activity = Robolectric.buildActivity(ComplainReportActivity.class).setup().get();
        ComplaintReportPresenter presenter = (ComplaintReportPresenter) activity.presenter;

        // the first type is chosen when the page opens, and its tag is marked
        assertEquals(R.drawable.shape_complain_report_select_state, backgroundOf(activity, 0));
        // Tag 2 starts on the default background, so the click below has a change to show.
        assertEquals(R.drawable.shape_complain_report_default_state, backgroundOf(activity, 2));

        activity.tagFlowLayout.getChildAt(2).performClick();

        // assertSame requires the very object from the tag adapter to be stored, not an equal
        // copy.
        assertSame(activity.tagFlowLayout.tagAdapter.getItem(2), presenter.reportDetail);
        assertEquals(R.drawable.shape_complain_report_default_state, backgroundOf(activity, 0));
        assertEquals(R.drawable.shape_complain_report_select_state, backgroundOf(activity, 2));
    }

    @Test
    public void deletingTheFirstPictureKeepsTheOthersInOrder() {
        AppInitializer.Holder.INSTANCE.application = RuntimeEnvironment.getApplication();
        ComplainReportActivity activity = Robolectric.buildActivity(ComplainReportActivity.class).setup().get();
        ComplaintReportPresenter presenter = (ComplaintReportPresenter) activity.presenter;
        // The asserts below show that the presenter keeps only the URI path, without the file
        // scheme, and that these three results filled the first, second and third slots in order.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.jpg")));
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/b.jpg")));
        activity.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/c.jpg")));

        activity.picFirstDelete.performClick();

        assertEquals("/sdcard/b.jpg", presenter.imagePathFirst);
        assertEquals("/sdcard/c.jpg", presenter.imagePathSecond);
        assertNull(presenter.imagePathThird);
    }

    /**
     * Returns the drawable resource the tag's background was inflated from, read through its
     * Robolectric shadow; this tells the selected and default states apart.
     */
    private static int backgroundOf(ComplainReportActivity activity, int position) {
        View tag = activity.tagFlowLayout.getChildAt(position);
        return shadowOf(tag.getBackground()).getCreatedFromResId();
    }
}
