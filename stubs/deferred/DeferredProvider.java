// Stands in for Firebase's com.google.firebase.inject.Provider under the name DroppedEventRecorder gives it: get()
// gives the component once it is available.
package deferred;

import com.google.firebase.inject.Provider;

public interface DeferredProvider extends Provider<Object> {
}
