/*
 * A mutable record of one download whose fields are public and written directly; for example,
 * DownloadManager.pauseTask sets paused. Getters return the fields unchanged, and only
 * notificationRemoved has a setter.
 */
package com.kwad.sdk;

import java.io.Serializable;

// An SDK download: its id, the file it writes, its size and progress, whether it is paused or
// done, the object it carries (its DownloadParams), and whether the user swiped its notification away.
public class DownloadTask {
    public int id;
    public String targetFilePath;
    public long smallFileTotalBytes;
    public long smallFileSoFarBytes;
    public boolean paused;
    public boolean completed;
    public boolean notificationRemoved;
    /**
     * Has neither getter nor setter here, so it is reachable only as a public field.
     */
    public boolean downloadEnablePause;
    /**
     * Any object fits; a reader casts it back to the type it expects, so a wrong type fails at
     * that cast.
     */
    public Object tag;

    public static class DownloadRequest implements Serializable {
    }

    public int getId() {
        return id;
    }

    public Object getTag() {
        return tag;
    }

    public String getTargetFilePath() {
        return targetFilePath;
    }

    public long getSmallFileTotalBytes() {
        return smallFileTotalBytes;
    }

    public long getSmallFileSoFarBytes() {
        return smallFileSoFarBytes;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isNotificationRemoved() {
        return notificationRemoved;
    }

    public void setNotificationRemoved(boolean notificationRemoved) {
        this.notificationRemoved = notificationRemoved;
    }
}
