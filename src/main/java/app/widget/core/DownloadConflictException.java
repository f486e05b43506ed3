/*
 * Checked exception for a download whose target path clashes with another task using the same
 * path. It keeps the other task's id and both paths as fields.
 */
package app.widget.core;

public class DownloadConflictException extends IllegalAccessException {
    public final int mAnotherSamePathTaskId;
    public final String mDownloadingConflictPath;
    public final String mTargetFilePath;

    public DownloadConflictException(int mAnotherSamePathTaskId, String mDownloadingConflictPath, String mTargetFilePath) {
        // The message comes from a decoded template filled with the task id, the conflicting path
        // and the target path, in that order.
        super(Formatter2.format(StringDecoder.decode(""), Integer.valueOf(mAnotherSamePathTaskId), mDownloadingConflictPath, mTargetFilePath));
        this.mAnotherSamePathTaskId = mAnotherSamePathTaskId;
        this.mDownloadingConflictPath = mDownloadingConflictPath;
        this.mTargetFilePath = mTargetFilePath;
    }
}
