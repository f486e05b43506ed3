package com.bytedance.sdk.openadsdk.mediation.bridge;

/**
 * Stand-in for the Pangle mediation SDK's custom-video report interface: the playing side calls these; no SDK stands behind it.
 */
public interface IMediationCustomizeVideo {
    String getVideoUrl();

    void reportVideoStart();

    void reportVideoAutoStart();

    void reportVideoPause(long position);

    void reportVideoContinue(long position);

    void reportVideoFinish();

    void reportVideoBreak(long position);

    void reportVideoError(long position, int errorType, int errorCode);

    void reportVideoStartError(int errorType, int errorCode);
}
