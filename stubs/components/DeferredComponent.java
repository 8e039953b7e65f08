// Stands in for Firebase's com.google.firebase.inject.Deferred under the name NativeBridgeProvider gives it: a
// component that may become available later; whenAvailable(handler) runs the handler once it is.
package components;

import com.google.firebase.inject.Deferred;

public interface DeferredComponent extends Deferred<Object> {
}
