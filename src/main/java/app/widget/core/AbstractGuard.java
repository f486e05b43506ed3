/*
 * Declares a state check that subclasses run before use. The nested GuardImpl throws
 * IllegalStateException once its volatile closed flag has been set.
 */
package app.widget.core;

public abstract class AbstractGuard {
    /**
     * Private, so only classes nested in this one can extend it.
     */
    private AbstractGuard() {
    }

    public abstract void verifyState();

    public static class GuardImpl extends AbstractGuard {
        public volatile boolean closed;

        public GuardImpl() {
            super();
        }

        @Override
        public void verifyState() {
            if (this.closed) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
        }
    }
}
