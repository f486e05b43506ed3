/*
 * Lets pooled objects check that they are not used after release; Default throws once it is
 * marked.
 */
package app.widget.core;

/**
 * Checks that a pooled object is not used once it has been released.
 */
public abstract class StateVerifier {

    public abstract void verify();

    public static class Default extends StateVerifier {
        /**
         * Volatile, so a release made on one thread is seen by verify on another.
         */
        public volatile boolean isReleased;

        @Override
        public void verify() {
            if (isReleased) {
                throw new IllegalStateException();
            }
        }
    }
}
