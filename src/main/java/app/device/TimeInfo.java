/*
 * Immutable value made of four longs, named as device time, server time and a server offset in
 * nanoseconds and in milliseconds. Equality, hashing and text output all work field by field over
 * the same four values.
 */
package app.device;

/**
 * Represents time-related information.
 *
 * @property deviceTimeNs device time in nanoseconds
 * @property serverTimeNs server time in nanoseconds
 * @property serverTimeOffsetNs server time offset in nanoseconds
 * @property serverTimeOffsetMs server time offset in milliseconds
 */
public final class TimeInfo {

    /**
     * Nothing here ties serverTimeOffsetMs to serverTimeOffsetNs or to the two times; callers
     * supply each value, and each is compared separately.
     */
    public final long deviceTimeNs;
    public final long serverTimeNs;
    public final long serverTimeOffsetNs;
    public final long serverTimeOffsetMs;

    public TimeInfo(long deviceTimeNs, long serverTimeNs, long serverTimeOffsetNs, long serverTimeOffsetMs) {
        this.deviceTimeNs = deviceTimeNs;
        this.serverTimeNs = serverTimeNs;
        this.serverTimeOffsetNs = serverTimeOffsetNs;
        this.serverTimeOffsetMs = serverTimeOffsetMs;
    }

    /**
     * Checks the fields in declaration order and returns false at the first mismatch; any object
     * that is not a TimeInfo, including null, is unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimeInfo)) return false;
        TimeInfo timeInfo = (TimeInfo) other;
        if (this.deviceTimeNs != timeInfo.deviceTimeNs) return false;
        if (this.serverTimeNs != timeInfo.serverTimeNs) return false;
        if (this.serverTimeOffsetNs != timeInfo.serverTimeOffsetNs) return false;
        return this.serverTimeOffsetMs == timeInfo.serverTimeOffsetMs;
    }

    /**
     * Combines all four fields, the same set that equals compares, starting with deviceTimeNs
     * multiplied by 31 and adding the hash of serverTimeOffsetMs last.
     */
    @Override
    public final int hashCode() {
        int i = y3.a_2.f(y3.a_2.f(Long.hashCode(this.deviceTimeNs) * 31, 31, this.serverTimeNs), 31, this.serverTimeOffsetNs);
        return Long.hashCode(this.serverTimeOffsetMs) + i;
    }

    /**
     * Prints each field by its name, in constructor order.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TimeInfo(deviceTimeNs=");
        sb.append(this.deviceTimeNs);
        sb.append(", serverTimeNs=");
        sb.append(this.serverTimeNs);
        sb.append(", serverTimeOffsetNs=");
        sb.append(this.serverTimeOffsetNs);
        sb.append(", serverTimeOffsetMs=");
        return android.support.v4.media.session.a_2.k(this.serverTimeOffsetMs, ")", sb);
    }
}
