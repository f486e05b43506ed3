/*
 * Contract that turns an array of ImageKey values into a SignatureProvider, on top of what
 * ResultSupplier requires.
 */
package app.widget.core;

public interface ArrayConverter2 extends ResultSupplier {
    SignatureProvider convert(ImageKey[] keys);
}
