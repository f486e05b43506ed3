/*
 * Checks that FeedBackActivity's picture slots close up on delete. Three images are delivered
 * through onActivityResult with request codes 1 to 3, and the second slot's delete button is
 * clicked. FeedbackPresenter must then hold a in image1, c moved up into image2, and nothing in
 * image3.
 */
package com.dl.niuniu.small.widget.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.widget.core.AppInitializer;
import app.widget.core.FeedbackPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void deletingTheSecondPictureMovesTheThirdUp() {
        AppInitializer.Holder.INSTANCE.application = RuntimeEnvironment.getApplication();
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        FeedbackPresenter presenter = (FeedbackPresenter) activity.presenter;
        // As the asserts show, only the URI path, without the file scheme, ends up in the
        // presenter fields.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.jpg")));
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/b.jpg")));
        activity.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/c.jpg")));

        activity.picDeleteSecond.performClick();

        assertEquals("/sdcard/a.jpg", presenter.image1);
        assertEquals("/sdcard/c.jpg", presenter.image2);
        assertNull(presenter.image3);
    }
}
