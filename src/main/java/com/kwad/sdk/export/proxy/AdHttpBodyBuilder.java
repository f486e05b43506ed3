/*
 * The client passes its form builder in, and the implementer adds each part.
 */
package com.kwad.sdk.export.proxy;

// Writes a multipart request's parts into the form the HTTP client hands it.
public interface AdHttpBodyBuilder {
    void buildFormData(AdHttpFormDataBuilder builder);
}
