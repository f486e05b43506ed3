/*
 * A body that reports the bytes sent so far and takes a progress listener.
 */
package app.widget.core;

public interface ProgressBody {

    long getBytesTransferred();

    void setProgressListener(ResourceMarker listener);
}
