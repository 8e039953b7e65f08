// Stands in for DataTransport's next-call-time record (transport-runtime, not served by the registry) under the name
// DroppedEventRecorder gives it: when the backend of a transport context may be called next.
package store;

import transport.EventContext;

public final class TimestampUpdate {
    public final long time;
    public final EventContext context;

    public TimestampUpdate(long time, EventContext context) {
        this.time = time;
        this.context = context;
    }
}
