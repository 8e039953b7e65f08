// Stands in for Firebase's Deferred.DeferredHandler under the name DroppedEventRecorder gives it: handle(provider)
// runs once the deferred component is available (the Provider form hands on to the DeferredProvider form).
package deferred;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public interface DeferredAction extends Deferred.DeferredHandler<Object> {
    void handle(DeferredProvider provider);

    @Override
    default void handle(Provider<Object> provider) {
        handle(provider instanceof DeferredProvider ? (DeferredProvider) provider : (DeferredProvider) provider::get);
    }
}
