/*
 * Ordinals follow the declared order: DEFAULT is 0, FIRST is 1 and SECOND is 2, so the two named
 * versions match their mode numbers.
 */
package com.ss.android.socialbase.downloader.constants;

/**
 * Version of a download mode, by its number: 1 first, 2 second, any other the default.
 */
public enum ModeType {
    DEFAULT,
    FIRST,
    SECOND
}
