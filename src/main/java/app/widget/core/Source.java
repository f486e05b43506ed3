/*
 * Remote byte stream: open it at an offset, read into buffers, ask its length, close it; each step
 * can throw HttpException.
 */
package app.widget.core;

/**
 * A source of bytes read from an offset on: the remote side of a cached download.
 */
public interface Source {

    void fetch(long offset) throws HttpException;

    long length() throws HttpException;

    int read(byte[] buffer) throws HttpException;

    void close() throws HttpException;
}
