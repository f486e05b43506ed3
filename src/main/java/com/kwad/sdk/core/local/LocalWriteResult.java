/*
 * LocalFileWriter.write returns INVALID before touching storage, FAIL after.
 */
package com.kwad.sdk.core.local;

// How writing a web page's file went: written, failed, or nothing to write.
public enum LocalWriteResult {
    SUCCESS, FAIL, INVALID
}
