/*
 * Implements the ad SDK's app download listener. Every callback except onIdle passes its file name
 * and app name, one at a time, to Preconditions.requireArgument. Each call comes with a message
 * built by running StringDecoder's output through ConfigDecoder. None of the callbacks stores
 * state, reports progress or reacts to the byte counts, so the listener only checks the string
 * arguments. onIdle does nothing at all.
 */
package app.widget.core;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import org.jetbrains.annotations.NotNull;

public final class DownloadListenerAdapter implements TTAppDownloadListener {
    /**
     * Both byte counts are ignored; only the two name arguments reach Preconditions, with fileName
     * checked first.
     */
    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onDownloadActive(long totalBytes, long currentBytes, @NotNull String fileName, @NotNull String appName) {
        Preconditions.requireArgument(fileName, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(appName, ConfigDecoder.decode(StringDecoder.decode("")));
    }

    /**
     * Handles a failure like progress: the names are checked, and nothing is retried or reported.
     */
    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onDownloadFailed(long totalBytes, long currentBytes, @NotNull String fileName, @NotNull String appName) {
        Preconditions.requireArgument(fileName, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(appName, ConfigDecoder.decode(StringDecoder.decode("")));
    }

    /**
     * The finish callback carries only a total byte count, which is also ignored.
     */
    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onDownloadFinished(long totalBytes, @NotNull String fileName, @NotNull String appName) {
        Preconditions.requireArgument(fileName, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(appName, ConfigDecoder.decode(StringDecoder.decode("")));
    }

    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onDownloadPaused(long totalBytes, long currentBytes, @NotNull String fileName, @NotNull String appName) {
        Preconditions.requireArgument(fileName, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(appName, ConfigDecoder.decode(StringDecoder.decode("")));
    }

    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onIdle() {
    }

    /**
     * Installation gets the same name checks as the download stages and has no further effect.
     */
    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onInstalled(@NotNull String fileName, @NotNull String appName) {
        Preconditions.requireArgument(fileName, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(appName, ConfigDecoder.decode(StringDecoder.decode("")));
    }
}
