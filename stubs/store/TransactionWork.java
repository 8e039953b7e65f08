// Stands in for DataTransport's SynchronizationGuard.CriticalSection (transport-runtime, not served by the registry)
// under the name DroppedEventRecorder gives it: perform() runs under the event store's lock.
package store;

public interface TransactionWork {
    Object perform();
}
