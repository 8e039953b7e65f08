// Stands in for DataTransport's Uploader (transport-runtime, not served by the registry) under the name
// DroppedEventRecorder gives it (its import named androidx.lifecycle.ViewModelLazy): its clock and its event store.
package store;

public final class ViewModelLazy {
    public interface Clock {
        long getTime();
    }

    public final Clock clock;
    public final Object store;

    public ViewModelLazy(Clock clock, Object store) {
        this.clock = clock;
        this.store = store;
    }
}
