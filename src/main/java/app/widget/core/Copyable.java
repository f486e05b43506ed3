/*
 * A one-method contract: implementers return a DownloadEvent made from their own state.
 */
package app.widget.core;

/**
 * An event that hands on a plain copy of itself once it has been delivered.
 */
public interface Copyable {
    DownloadEvent copy();
}
