package com.kwad.sdk.components;

// Handles actions a TK script asks of the host app.
public interface HostActionHandler {
}
