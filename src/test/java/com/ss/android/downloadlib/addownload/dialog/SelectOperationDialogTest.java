/*
 * Tests SelectOperationDialog, built through its Builder on a plain Activity. The answers list
 * records which callback each button reaches, so a test can check that exactly one fired. The
 * first test shows that Back is consumed without closing the dialog, and that the delete button
 * runs only the DeleteCallback and finishes the host. The second shows that without delete text
 * the delete button is gone, and that confirm reaches the ActionListener.
 */
package com.ss.android.downloadlib.addownload.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.bytedance.sdk.openadsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The download prompt: which button answers which listener, and the host activity closes with it. */
@RunWith(RobolectricTestRunner.class)
public class SelectOperationDialogTest {

    /**
     * Filled by the listener and the delete callback; JUnit creates a new instance for each test,
     * so every test starts with an empty list.
     */
    private final List<String> answers = new ArrayList<>();

    private final ActionListener listener = new ActionListener() {
        @Override
        public void onConfirm() {
            answers.add("confirm");
        }

        @Override
        public void onCancel() {
            answers.add("cancel");
        }
    };

    @Test
    public void deleteButtonRunsTheThirdChoiceAndFinishesTheHost() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // setDeleteText makes the delete button show, and setCallback supplies what it runs.
        SelectOperationDialog dialog = new SelectOperationDialog.Builder(host)
                .setMessage("Resume the download?")
                .setDeleteText("Remove")
                .setExtraListener(listener)
                .setCallback(new DeleteCallback() {
                    @Override
                    public void onCallback() {
                        answers.add("delete");
                    }
                })
                .build();
        dialog.show();

        // True means the dialog consumed Back, yet it stays showing.
        assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.delete_tv).performClick();

        // One entry, "delete": neither onConfirm nor onCancel ran.
        assertEquals(1, answers.size());
        assertEquals("delete", answers.get(0));
        assertTrue(host.isFinishing());
    }

    @Test
    public void withoutDeleteTextOnlyConfirmAndCancelShow() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SelectOperationDialog dialog = new SelectOperationDialog.Builder(host)
                .setMessage("Download over mobile data?")
                .setExtraListener(listener)
                .build();
        dialog.show();

        // Without delete text, the delete view is GONE, leaving confirm and cancel.
        assertEquals(View.GONE, dialog.findViewById(R.id.delete_tv).getVisibility());
        dialog.findViewById(R.id.confirm_tv).performClick();

        assertEquals("confirm", answers.get(0));
    }
}
