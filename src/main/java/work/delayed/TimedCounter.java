/*
 * Immutable pair of a millisecond timestamp and a count, both set once in the constructor.
 */
package work.delayed;

public final class TimedCounter {

    public final long timestampMillis;
    public final int count;

    public TimedCounter(final long timestampMillis, final int count) {
        this.count = count;
        this.timestampMillis = timestampMillis;
    }
}
