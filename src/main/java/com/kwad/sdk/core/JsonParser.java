/*
 * AdLogRetryQueue hands one of these to JsonUtils.parseJson to obtain a fresh AdLogQueueConfig.
 */
package com.kwad.sdk.core;

// Makes the empty model that a JSON text is read into.
public interface JsonParser<T extends JsonModel> {
    T createJsonModel();
}
