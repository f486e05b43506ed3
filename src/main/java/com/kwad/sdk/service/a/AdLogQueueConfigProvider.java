/*
 * One method returning the config as raw JSON text for the caller to parse.
 */
package com.kwad.sdk.service.a;

// The SDK's service giving the config of the ad-log retry queue (adlog.a.AdLogRetryQueue): the JSON of adlog.a.AdLogQueueConfig.
public interface AdLogQueueConfigProvider {
    String getConfigJson();
}
