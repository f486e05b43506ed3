package com.kwad.components.offline.api.tk;

// An apk loader as the offline TK component takes it.
public interface IOfflineApkLoader {
}
