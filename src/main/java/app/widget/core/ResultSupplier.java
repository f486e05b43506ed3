/*
 * Supplies a Keyed result, or fails with ResourceException.
 */
package app.widget.core;

public interface ResultSupplier {
    Keyed get() throws ResourceException;
}
