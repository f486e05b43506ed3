package app.widget.core;

public interface ProgressListener2 {

    long getTimestamp();

    void onProgress(ResourceMarker listener);
}
