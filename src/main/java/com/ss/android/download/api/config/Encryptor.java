/*
 * One transform that takes a byte array and a length and returns a byte array.
 */
package com.ss.android.download.api.config;

/** The host's encryption of the library's report bodies. */
public interface Encryptor {

    byte[] encrypt(byte[] data, int length);
}
