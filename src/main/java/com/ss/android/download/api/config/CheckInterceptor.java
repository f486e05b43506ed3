/*
 * One no-argument boolean query, which the implementer answers from its own state.
 */
package com.ss.android.download.api.config;

/** The host's veto of the library's handling of a download check result; true stops it. */
public interface CheckInterceptor {

    boolean intercept();
}
