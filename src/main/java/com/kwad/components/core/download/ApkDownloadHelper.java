package com.kwad.components.core.download;

// The handle of an ad's app download, passed on to the cards that show its state.
public interface ApkDownloadHelper {
}
