/*
 * The overloads differ by arity: two strings add a field, and four arguments add a file's bytes.
 */
package com.kwad.sdk.export.proxy;

// The parts of a multipart form: a plain field, or a file's bytes with its name and content type.
public interface AdHttpFormDataBuilder {
    void addFormDataPart(String name, String value);

    void addFormDataPart(String name, String fileName, String contentType, byte[] data);
}
