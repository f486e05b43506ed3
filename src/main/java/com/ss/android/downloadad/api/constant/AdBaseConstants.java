package com.ss.android.downloadad.api.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants of the ad downloads.
 */
public class AdBaseConstants {

    /** Through which path an ad download entered the funnel. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FunnelType {
    }
}
