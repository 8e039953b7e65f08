// Stands in for DataTransport's SQLiteEventStore.Function (transport-runtime, not served by the registry) under the
// name DroppedEventRecorder gives it: apply(database) runs one step against the event store's SQLiteDatabase.
package database;

public interface DatabaseFunction {
    Object apply(Object database);
}
