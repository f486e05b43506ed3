/*
 * A handler signals success or failure by which method it calls, each carrying a string.
 */
package com.kwad.components.offline.api.tk.jsbridge;

// Takes the JSON result (or error) of a bridge call back to the offline component.
public interface IOfflineCompoCallBackFunction {
    void onSuccess(String data);

    void onError(String data);
}
