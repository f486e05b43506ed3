/*
 * A runnable decode job that owns a ReleaseManager. releaseInternal resets that manager so the
 * same job object can be used again, and Callback lets a job ask to be run again.
 */
package app.widget.core;

/**
 * One decode of a load, run on the executor its {@link ResourceJob} picks. The decode steps
 * themselves are not part of this copy: a job that runs them extends this class.
 *
 * @param <R> the type of resource the job hands back
 */
public abstract class DecodeJob<R> implements Runnable {
    public final ReleaseManager releaseManager = new ReleaseManager();

    /** Told by a decode job that it must run again, on the source executor. */
    public interface Callback<R> {
        void reschedule(DecodeJob<?> job);
    }

    /** Makes the job ready for its next use. */
    public void releaseInternal() {
        releaseManager.reset();
    }

    /** Tells when a released job may be made ready again: once it is released and out of its queue. */
    public static final class ReleaseManager {
        public boolean isReleased;

        /**
         * Marks the job released and returns the flag passed in, so reuse is allowed only when the
         * caller says the job has also left its queue. Both methods lock the manager, so a release
         * and a reset never interleave.
         */
        public synchronized boolean release(boolean isRemovedFromQueue) {
            isReleased = true;
            return isRemovedFromQueue;
        }

        public synchronized void reset() {
            isReleased = false;
        }
    }
}
