/*
 * Wraps the SDK's HostActionHandler under the offline interface. The handler is kept in a public
 * final field set once in the constructor, with no behavior added.
 */
package com.kwad.components.offline.tkbridge;

import com.kwad.components.offline.api.tk.IOfflineHostActionHandler;
import com.kwad.sdk.components.HostActionHandler;

// Hands the SDK's host-action handler to the offline TK component.
public final class HostActionHandlerImpl implements IOfflineHostActionHandler {
    public final HostActionHandler handler;

    public HostActionHandlerImpl(HostActionHandler handler) {
        this.handler = handler;
    }
}
