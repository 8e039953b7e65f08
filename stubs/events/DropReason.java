// Stands in for DataTransport's LogEventDropped.Reason (transport-runtime, not served by the registry) under the name
// DroppedEventRecorder gives it: why events were dropped, by its stored code.
package events;

public final class DropReason {
    public final int code;

    public DropReason(int code) {
        this.code = code;
    }
}
