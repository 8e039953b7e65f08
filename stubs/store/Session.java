// Stands in for DataTransport's EventStore (transport-runtime, not served by the registry) under the name
// DroppedEventRecorder gives it: submit(update) records when a backend may be called next.
package store;

public interface Session {
    void submit(TimestampUpdate update);
}
