/*
 * Holds retry settings: a maximum retry count, a base delay and a maximum delay. It also provides
 * a shared DEFAULT instance and a nested integer table.
 */
package app.widget.core;

public class RetryPolicy {
    public static RetryPolicy DEFAULT = new RetryPolicy(1000, 2000, 0);
    public RetryStrategy strategy = RetryStrategy.EMPTY;
    public final int maxRetries;
    public final int baseDelay;
    public final int maxDelay;

    static {
        new RetryPolicy(0, 0, Integer.MIN_VALUE);
    }

    /**
     * Arguments come in base, max, retries order, unlike the field order, so DEFAULT means base
     * delay 1000, maximum delay 2000 and 0 retries.
     */
    public RetryPolicy(int baseDelay, int maxDelay, int maxRetries) {
        this.baseDelay = baseDelay;
        this.maxDelay = maxDelay;
        this.maxRetries = maxRetries;
    }

    public static class RetryTable {
        public final int[][] table = new int[][]{
                new int[]{0, 1, 2, 2, 2},
                new int[]{0, 1, 2, 3, 3},
                new int[]{0, 1, 2, 3, 4}};
    }
}
