package app.widget.core;

/** What ArrayConverter2 makes of an array of image keys: one signature for them all. */
public interface SignatureProvider {
}
