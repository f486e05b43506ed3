package com.kwad.components.offline.api.tk;

// The host-action handler as the offline TK component takes it.
public interface IOfflineHostActionHandler {
}
