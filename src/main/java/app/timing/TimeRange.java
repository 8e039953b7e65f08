/*
 * Exposes a start time and an end time as longs; units are not fixed here.
 */
package app.timing;

public interface TimeRange {
    public long getStartTime();

    public long getEndTime();
}
