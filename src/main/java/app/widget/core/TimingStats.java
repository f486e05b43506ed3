/*
 * Collects durations in nanoseconds for the stages of one labelled operation and prints them as
 * seconds. stop measures the overall time from startNanos, which must be set first, then calls the
 * onStop hook, which subclasses can override.
 */
package app.widget.core;

public class TimingStats {

    public long totalNanos;
    public long waitNanos;
    public long prepareNanos;
    public long networkNanos;
    public long queueNanos;
    public long decodeNanos;
    public long transformNanos;
    public long writeNanos;
    public long callbackNanos;
    public long elapsedNanos;
    public long encodeNanos;
    public long idleNanos;

    public String label;
    public long startNanos;

    public void stop() {
        // Example: startNanos of 1_000_000_000 and a current nanoTime of 3_500_000_000 give
        // elapsedNanos of 2_500_000_000, which toString prints as 2.5.
        elapsedNanos = System.nanoTime() - startNanos;
        onStop();
    }

    public void onStop() {

    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + StringDecoder.decode("") + toSeconds(elapsedNanos) + "\n"
            + StringDecoder.decode("") + toSeconds(prepareNanos) + "\n"
            + StringDecoder.decode("") + toSeconds(decodeNanos) + "\n"
            + StringDecoder.decode("") + toSeconds(transformNanos) + "\n"
            + StringDecoder.decode("") + toSeconds(encodeNanos) + "\n"
            + StringDecoder.decode("") + toSeconds(writeNanos) + "\n"
            + StringDecoder.decode("") + toSeconds(networkNanos) + "\n"
            + StringDecoder.decode("") + toSeconds(callbackNanos) + "\n"
            + StringDecoder.decode("") + toSeconds(totalNanos) + "\n"
            + StringDecoder.decode("") + toSeconds(idleNanos);
    }

    public final double toSeconds(long nanos) {
        // Divides in double arithmetic, so 1_500_000 ns becomes 0.0015.
        return nanos / 1e9;
    }
}
