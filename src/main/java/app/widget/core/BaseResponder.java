/*
 * Copies a source into a cache sink on one background thread while readers block briefly waiting
 * for data. startSourceRead starts the thread, readSource resumes from the bytes the sink already
 * holds and reports progress through notifyAvailable, which also wakes the waiting readers, and
 * shutdown stops the work and closes the sink. dataLock carries the waits and wake-ups; stopLock
 * keeps writes, completion and closing from interleaving.
 */
package app.widget.core;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The source-reading core of the video cache: one thread copies the source into the cache file from
 * where the file ends, while readers wait ({@link #waitForSourceData}) for the bytes they need.
 * {@link #onProgress} is told each change of the cached percentage; a failed read counts in
 * {@link #errorCount}.
 */
public class BaseResponder {
    public static final AppLogger LOG = LoggerFactory.lookup(StringDecoder.decode(""));

    public final Source source;
    public final ResumableStream sink;
    public final Object dataLock = new Object();
    /**
     * Writes, completion and shutdown all hold this lock, so the sink is never written after
     * shutdown has closed it.
     */
    public final Object stopLock = new Object();
    public final AtomicInteger errorCount = new AtomicInteger();
    public volatile Thread readerThread;
    public volatile boolean stopped;
    /**
     * Starts at -1 so that the first computed percentage, even 0, counts as a change and is
     * reported.
     */
    public volatile int lastProgress = -1;

    public BaseResponder(Source source, ResumableStream sink) {
        this.source = Objects.requireNonNull(source);
        this.sink = Objects.requireNonNull(sink);
    }

    public void onProgress(int progress) {
    }

    /** Starts the reading thread unless it runs already, the cache is complete or reading stopped. */
    public synchronized void startSourceRead() {
        // A thread that exists but has not terminated counts as reading, including one that has
        // not started yet.
        boolean reading = readerThread != null && readerThread.getState() != Thread.State.TERMINATED;
        if (!stopped && !sink.isCompleted() && !reading) {
            readerThread = new Thread(this::readSource);
            readerThread.start();
        }
    }

    /**
     * Waits at most one second and returns whether or not data arrived, so callers must check the
     * sink again and call it in a loop.
     */
    public void waitForSourceData() throws HttpException {
        synchronized (dataLock) {
            try {
                dataLock.wait(1000);
            } catch (InterruptedException e) {
                // Interruption is turned into HttpException for the caller to handle.
                throw new HttpException(StringDecoder.decode(""), e);
            }
        }
    }

    public void readSource() {
        // -1 marks the length as unknown, so that if fetch fails, the call in finally wakes
        // readers without reporting a percentage.
        long sourceLength = -1;
        long offset = 0;
        try {
            // Reading resumes at the number of bytes the sink already holds, so a partly cached
            // file is not fetched again from the start.
            offset = sink.available();
            source.fetch(offset);
            sourceLength = source.length();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = source.read(buffer)) != -1) {
                // The stop flag is checked under the same lock shutdown takes, so no chunk is
                // written once stopped is set.
                synchronized (stopLock) {
                    if (stopped) {
                        return;
                    }
                    sink.write(buffer, read);
                }
                offset += read;
                notifyAvailable(offset, sourceLength);
            }
            synchronized (stopLock) {
                // The sink is marked complete only when it holds exactly the source's length and
                // reading was not stopped.
                if (!stopped && sink.available() == source.length()) {
                    sink.complete();
                }
            }
            lastProgress = 100;
            onProgress(100);
        } catch (Throwable e) {
            // Every failure is counted and logged rather than thrown; the thread then ends.
            errorCount.incrementAndGet();
            LOG.logErrorWith(StringDecoder.decode(""), e);
        } finally {
            try {
                source.close();
            } catch (HttpException e) {
                LOG.logErrorWith(StringDecoder.decode(""), e);
            }
            // Readers are woken on every exit path, including errors and stops, so none waits out
            // its full second for data that will not come.
            notifyAvailable(offset, sourceLength);
        }
    }

    /** Tells the new percentage (when it changed) and wakes the waiting readers. */
    public void notifyAvailable(long cached, long sourceLength) {
        // Example: 4096 cached of 8192 gives (int)(0.5 × 100) = 50; a zero-length source counts as
        // 100.
        int progress = sourceLength == 0 ? 100 : (int) ((float) cached / sourceLength * 100);
        // An unknown length (-1) reports nothing, and an unchanged percentage is not reported
        // twice.
        if (sourceLength >= 0 && progress != lastProgress) {
            lastProgress = progress;
            onProgress(progress);
        }
        synchronized (dataLock) {
            dataLock.notifyAll();
        }
    }

    /** Stops reading and closes the cache file. */
    public void shutdown() {
        // Taking stopLock waits for any write in progress before the sink is closed.
        synchronized (stopLock) {
            stopped = true;
            if (readerThread != null) {
                // Interrupting the reader can end a blocking read that would otherwise keep the
                // thread alive after the stop.
                readerThread.interrupt();
            }
            try {
                sink.close();
            } catch (HttpException e) {
                LOG.logErrorWith(StringDecoder.decode(""), e);
            }
        }
    }
}
