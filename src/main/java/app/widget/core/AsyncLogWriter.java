/*
 * Buffers log entries in memory and appends them to files in a directory under the external cache
 * dir, on its own HandlerThread. log() adds an entry, grows pendingBytes and re-arms a 500 ms
 * message 1, which flushes only above 32 KB. Message 0 flushes unconditionally and posts itself
 * again every 10 s. A flush writes the whole buffer to the file chosen by getLogFile. That file is
 * reused while it is under 3 MB and from the same day; otherwise a new file is started, and one
 * listed file is deleted when 30 or more exist.
 */
package app.widget.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class AsyncLogWriter implements LogSink {
    /**
     * Created once by getInstance under the class lock.
     */
    public static AsyncLogWriter instance;
    /**
     * Zero-length array used only as a monitor around file writes in writeToFile.
     */
    public static final byte[] LOCK;
    public int logLevel;
    public File logDir;
    public File currentFile;
    /**
     * Filled by log() and emptied by flushBuffer(); both synchronize on this.
     */
    public List<LogEntry> buffer = Collections.synchronizedList(new ArrayList<LogEntry>());
    public Handler handler;
    /**
     * An estimate of buffered text, not an exact byte count: each entry adds its text length plus
     * 40 (40 alone when text is null), and each flush resets it to 0.
     */
    public volatile long pendingBytes = 0;

    static {
        StringDecoder.decode("");
        LOCK = new byte[0];
    }

    /**
     * Later calls return the existing instance and ignore their arguments, so the first caller's
     * log level applies.
     */
    public static AsyncLogWriter getInstance(Context context, String processName, int logLevel) {
        synchronized (AsyncLogWriter.class) {
            if (instance == null) {
                instance = new AsyncLogWriter(context, processName, logLevel);
            }
        }

        return instance;
    }

    public AsyncLogWriter(Context context, String processName, int priority) {
        logLevel = priority;
        logDir = new File(StringBuilderUtil.append(new StringBuilder().append(context.getExternalCacheDir()), File.separator, ""));
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(""), 1);
        handlerThread.start();
        // Message 0 is the periodic flush and message 1 the size check; both run on the
        // HandlerThread, not on the logging thread.
        handler = new Handler(handlerThread.getLooper()) {
            @Override public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        flushBuffer();
                        // Re-posting after each flush keeps the periodic flush running for the
                        // life of the thread.
                        sendEmptyMessageDelayed(0, 10 * 1000);
                        break;
                    case 1:
                        flushIfOverLimit();
                        break;
                }
            }
        };
        // Posts the first periodic flush right away; later ones follow every 10 s.
        Message msg = handler.obtainMessage();
        msg.what = 0;
        handler.sendMessage(msg);
    }

    @Override public synchronized void log(int priority, @NonNull String tag, @NonNull String message,
                                           @Nullable Throwable throwable) {
        LogEntry log = new LogEntry(tag, priority, message, throwable);
        buffer.add(log);
        // Example: a 100-character message adds 140, so about 235 such entries pass the 32 KB
        // limit.
        pendingBytes += log.text != null ? log.text.length() + 40 : 40;
        // Removing and re-posting message 1 means a burst of calls triggers a single size check,
        // 500 ms after the last call.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 500);
    }

    public final synchronized void flushIfOverLimit() {
        // 32 * 1024 = 32768 estimated bytes.
        if (pendingBytes > 32 * 1024) {
            flushBuffer();
        }
    }

    public final synchronized void flushBuffer() {
        // Nothing has been logged since the last flush, so no file is touched.
        if (pendingBytes <= 0) {
            return;
        }

        // olders is the same list, not a copy. Because log() also locks this, no entry can be
        // added between the write and the clear.
        List<LogEntry> olders = buffer;
        writeToFile(olders);
        buffer.clear();
        pendingBytes = 0;
    }

    public final void writeToFile(List<LogEntry> logs) {
        synchronized (LOCK) {
            if (logs == null) return;

            FileOutputStream fileOutputStream = null;
            try {
                // A null file means the directory could not be created; flushBuffer still clears
                // the buffer afterwards.
                File logFile = getLogFile(System.currentTimeMillis());
                if (logFile == null) return;

                // Opened in append mode, so each flush adds to the end of the chosen file.
                fileOutputStream = new FileOutputStream(logFile, true);
                for (int i = 0; i < logs.size(); i++) {
                    LogEntry log = logs.get(i);
                    fileOutputStream.write(log.toString().getBytes(StringDecoder.decode("")));
                }
                fileOutputStream.flush();
            } catch (FileNotFoundException e) {
                // Write errors are only printed, so flushBuffer goes on to clear the buffer and
                // reset the count.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public boolean isLoggable(int priority, @Nullable String tag) {
        // Entries at or above the configured level are accepted.
        return priority >= logLevel;
    }

    public final File getLogFile(long currentTime) {
        File logFile = null;
        // Listed before the directory is checked, so this is null when the directory does not
        // exist yet.
        File[] logFiles = logDir.listFiles();
        if (currentFile == null) {
            if (!logDir.exists()) {
                if (!logDir.mkdirs()) {
                    return logFile;
                }
            }
            if (logFiles != null && logFiles.length > 0) {
                // Sorts newest first by lastModified, so index 0 becomes the current file. The
                // sort runs only while currentFile is null; on later calls logFiles keeps
                // listFiles order.
                Arrays.sort(logFiles, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return ((Long) ((File) o2).lastModified()).compareTo(((File) o1).lastModified());
                    }
                });
                currentFile = logFiles[0];
            }
        }
        // 3 * 1024 * 1024 = 3145728 bytes; a file at or over this size sends control to the else
        // branch to start a new file.
        if (currentFile != null && currentFile.length() < 3 * 1024 * 1024) {
            // The file name, with a fixed part removed, is parsed back to a time with sdf. That
            // time and currentTime are formatted with dtS, and equal strings count as the same
            // day.
            String timeStr = currentFile.getName().replace(StringDecoder.decode(""), "");
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());

            SimpleDateFormat dtS = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
            boolean sameDay = false;
            try {
                sameDay = dtS.format(sdf.parse(timeStr)).equals(dtS.format(currentTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (sameDay) {
                logFile = currentFile;
            } else {
                // logFile stays null on this path, but the method returns currentFile, so the new
                // file is still used.
                currentFile = new File(
                        logDir + File.separator + new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault()).format(
                                currentTime) + StringDecoder.decode(""));
                // Caps the directory by deleting the last listed file once 30 or more exist.
                if (logFiles != null && logFiles.length >= 30) {
                    logFiles[logFiles.length - 1].delete();
                }
            }
        } else {
            // Reached when no current file exists or the current one has reached 3 MB.
            logFile = new File(
                    logDir + File.separator + new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault()).format(
                            currentTime) + StringDecoder.decode(""));
            if (logFiles != null && logFiles.length >= 30) {
                logFiles[logFiles.length - 1].delete();
            }
            currentFile = logFile;
        }
        return currentFile;
    }
}
