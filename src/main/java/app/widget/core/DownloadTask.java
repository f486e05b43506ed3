/*
 * Downloads one URL to a file. start runs the work on the shared thread pool, skips the network
 * when the file exists and overwrite is off, and then records the path. The outcome is posted to
 * the main handler, which calls the listener's onSuccess or onFailure with the task itself. A null
 * destination makes the worker throw, and the task reports failure.
 */
package app.widget.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A file fetch: saves the url to its destination on the thread pool, then answers its
 * {@link Callback2} on the main thread with itself (its path once saved).
 */
public class DownloadTask extends Response2 {
    /**
     * One client is shared by every task, so all downloads reuse its connection pool.
     */
    public static final OkHttpClient CLIENT = new OkHttpClient();

    public final String url;
    public String destination;
    public boolean overwrite;
    public Callback2 listener;
    /**
     * Set only when the worker finishes without an exception, so it stays null after a failure.
     */
    public String resultPath;

    public DownloadTask(String url) {
        this.url = url;
    }

    /** Where the file goes; overwrite fetches it anew even when a file stands there. */
    public void setDestination(String path, boolean overwrite) {
        this.destination = path;
        this.overwrite = overwrite;
    }

    public void setListener(Callback2 listener) {
        this.listener = listener;
    }

    public String getResultPath() {
        return resultPath;
    }

    public void start() {
        ThreadPoolManager.InstanceHolder.instance.executor.execute(() -> {
            Throwable failure = null;
            try {
                File file = new File(destination);
                if (overwrite || !file.exists()) {
                    save(file);
                }
                resultPath = file.getPath();
            } catch (Exception e) {
                failure = e;
            }
            final Throwable error = failure;
            AppInitializer.Holder.INSTANCE.mainHandler.post(() -> {
                // The listener is read at delivery time, so a listener set after start but before
                // the post runs still hears the result.
                if (listener == null) {
                    return;
                }
                if (error == null) {
                    listener.onSuccess(this);
                } else {
                    listener.onFailure(this, error);
                }
            });
        });
    }

    private void save(File file) throws IOException {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-success status, such as 404, fails the task with the URL and the code in the
            // message.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException(url + " " + response.code());
            }
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // A copy broken midway deletes the partial file before rethrowing, so a later run
                // without overwrite does not take it as finished.
                file.delete();
                throw e;
            }
        }
    }
}
