/*
 * A set of resume hooks the host implements: prepare takes a long id but tryResume an int id, and
 * isEnabled, cancel and reset let the library gate and stop the host's resume.
 */
package com.ss.android.download.api.config;

/** The host's resumer of failed or space-stopped downloads (the library asks it before its own retry). */
public interface ResumeHandler {

    /** Readies a resume of the download {@code id}. */
    void prepare(long id);

    /** Tries to resume the download; true when it took it over. */
    boolean tryResume(int id, String url, boolean fromAd, long startMillis);

    /** The delay of the resume in progress. */
    long currentDelay();

    boolean isEnabled();

    void cancel();

    void reset();
}
