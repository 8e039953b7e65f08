/*
 * Immutable value holding ten long timings for loading one network resource, as start and duration
 * pairs for the DNS, connect, SSL, first-byte and download phases. equals compares all ten fields,
 * and hashCode folds the same ten values, so equal objects hash equally. toString lists the fields
 * in constructor order.
 */
package app.network.timing;

public final class ResourceTiming {
    public final long connectDuration;
    public final long connectStart;
    public final long dnsDuration;
    public final long dnsStart;
    public final long downloadDuration;
    public final long downloadStart;
    public final long firstByteDuration;
    public final long firstByteStart;
    public final long sslDuration;
    public final long sslStart;

    /**
     * Parameters come in start-then-duration pairs in phase order. Swapping two adjacent longs
     * still compiles, so callers must keep this order.
     */
    public ResourceTiming(long dnsStart, long dnsDuration, long connectStart, long connectDuration, long sslStart, long sslDuration, long firstByteStart, long firstByteDuration, long downloadStart, long downloadDuration) {
        this.dnsStart = dnsStart;
        this.dnsDuration = dnsDuration;
        this.connectStart = connectStart;
        this.connectDuration = connectDuration;
        this.sslStart = sslStart;
        this.sslDuration = sslDuration;
        this.firstByteStart = firstByteStart;
        this.firstByteDuration = firstByteDuration;
        this.downloadStart = downloadStart;
        this.downloadDuration = downloadDuration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceTiming)) {
            return false;
        }
        ResourceTiming resourceTiming = (ResourceTiming) obj;
        // Exact equality on every field; two timings differing only in downloadDuration, say 10
        // versus 11, are not equal.
        return this.dnsStart == resourceTiming.dnsStart && this.dnsDuration == resourceTiming.dnsDuration && this.connectStart == resourceTiming.connectStart && this.connectDuration == resourceTiming.connectDuration && this.sslStart == resourceTiming.sslStart && this.sslDuration == resourceTiming.sslDuration && this.firstByteStart == resourceTiming.firstByteStart && this.firstByteDuration == resourceTiming.firstByteDuration && this.downloadStart == resourceTiming.downloadStart && this.downloadDuration == resourceTiming.downloadDuration;
    }

    @Override
    public final int hashCode() {
        // Seeds with Long.hashCode(dnsStart) times 31, then passes each running value, with 31 and
        // the next field, to mixLong for dnsDuration through downloadStart, and adds
        // Long.hashCode(downloadDuration) last. With dnsStart 5 the seed is 155, since
        // Long.hashCode(5) is 5.
        return Long.hashCode(this.downloadDuration) + hashing.HashHelpers.mixLong(hashing.HashHelpers.mixLong(hashing.HashHelpers.mixLong(hashing.HashHelpers.mixLong(hashing.HashHelpers.mixLong(hashing.HashHelpers.mixLong(hashing.HashHelpers.mixLong(hashing.HashHelpers.mixLong(Long.hashCode(this.dnsStart) * 31, 31, this.dnsDuration), 31, this.connectStart), 31, this.connectDuration), 31, this.sslStart), 31, this.sslDuration), 31, this.firstByteStart), 31, this.firstByteDuration), 31, this.downloadStart);
    }

    @Override
    public final String toString() {
        // Output reads like ResourceTiming(dnsStart=1, dnsDuration=2, ...), with each field's name
        // and value.
        StringBuilder sb = new StringBuilder("ResourceTiming(dnsStart=");
        sb.append(this.dnsStart);
        sb.append(", dnsDuration=");
        sb.append(this.dnsDuration);
        sb.append(", connectStart=");
        sb.append(this.connectStart);
        sb.append(", connectDuration=");
        sb.append(this.connectDuration);
        sb.append(", sslStart=");
        sb.append(this.sslStart);
        sb.append(", sslDuration=");
        sb.append(this.sslDuration);
        sb.append(", firstByteStart=");
        sb.append(this.firstByteStart);
        sb.append(", firstByteDuration=");
        sb.append(this.firstByteDuration);
        sb.append(", downloadStart=");
        sb.append(this.downloadStart);
        sb.append(", downloadDuration=");
        return android.support.v4.media.session.a_2.k(this.downloadDuration, ")", sb);
    }
}
