/*
 * Prompts for a record built with 0 where the saved record has 42, then checks that no dialog was
 * shown and that the saved list still holds its one entry.
 */
package com.ss.android.downloadlib.addownload.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.DownloadRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The install prompt after a finished ad download. */
@RunWith(RobolectricTestRunner.class)
public class DownloadPromptManagerTest {

    @Test
    public void promptWithoutAdInfoKeepsTheSavedDownloadsAndMayShowLater() {
        Application app = RuntimeEnvironment.getApplication();
        // DownloadContext gets the Robolectric application before the manager is built or
        // prompted.
        DownloadContext.setContext(app);
        DownloadPromptManager manager = new DownloadPromptManager();
        // One saved record puts the list at size 1. The last assertion expects exactly that size,
        // so the prompt must neither remove it nor add the new record.
        manager.mDownloadList.add(new DownloadRecord(7, 42, 0, "com.example.game", "Game", null, "/sdcard/game.apk"));

        manager.showPrompt(app, new DownloadRecord(8, 0, 0, "com.example.other", "Other", null, "/sdcard/other.apk"), false, null);

        assertFalse(manager.mDialogShown);
        assertEquals(1, manager.mDownloadList.size());
    }
}
