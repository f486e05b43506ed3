/*
 * Checked exception that both signature loaders throw, with the underlying failure kept as its
 * cause.
 */
package com.bytedance.pangle.signature;

public class SignatureLoadException extends Exception {
    public SignatureLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
