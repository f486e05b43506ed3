/*
 * Three getters: the experiment's version, its id and its group.
 */
package com.ss.android.socialbase.downloader.downloader;

/**
 * The host's A/B experiment the downloader reports its events under.
 */
public interface controller {

    String getAbVersion();

    String getExperimentId();

    int getExperimentGroup();
}
