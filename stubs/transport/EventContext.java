// Stands in for DataTransport's TransportContext (transport-runtime, not served by the registry) under the name
// DroppedEventRecorder gives it: the backend and priority events are sent to (held only).
package transport;

public final class EventContext {
}
