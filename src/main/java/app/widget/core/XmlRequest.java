package app.widget.core;

/**
 * A kind of storage request ({@link BaseSession}) that {@link ByteArrayLoader} takes; no built request is one.
 */
public interface XmlRequest {
}
