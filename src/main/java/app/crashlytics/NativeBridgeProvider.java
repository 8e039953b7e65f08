/*
 * Forwards native session queries to a delegate held in an AtomicReference, answering false or the
 * shared MISSING value while no delegate is set. The constructor registers a callback on the
 * deferred component. Opening a session is deferred by queueing a DroppedEventRecorder on that
 * same component.
 */
package app.crashlytics;

import documents.DocumentsListViewModel;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import strings.BooleanHashing;

import components.DeferredComponent;

import app.staff.ActionDispatcher;

public final class NativeBridgeProvider {

    public static final NativeSessionFiles MISSING = new NativeSessionFiles();

    public final DeferredComponent deferredComponent;

    /**
     * Starts null; each query reads it once, so a delegate set later is seen by the next call.
     */
    public final AtomicReference reference = new AtomicReference<>(null);

    public NativeBridgeProvider(DeferredComponent deferredComponent) {
        this.deferredComponent = deferredComponent;
        deferredComponent.whenAvailable(new ActionDispatcher(1, this));
    }

    public final boolean hasAnySessionData() {
        NativeBridgeProvider nativeBridgeProvider = (NativeBridgeProvider) this.reference.get();
        if (nativeBridgeProvider != null && nativeBridgeProvider.hasAnySessionData()) {
            return true;
        }
        return false;
    }

    public final boolean hasSessionData(String sessionId) {
        NativeBridgeProvider nativeBridgeProvider = (NativeBridgeProvider) this.reference.get();
        if (nativeBridgeProvider == null || !nativeBridgeProvider.hasSessionData(sessionId)) {
            return false;
        }
        return true;
    }

    public final NativeSessionFiles getSessionFiles(String sessionId) {
        NativeBridgeProvider nativeBridgeProvider = (NativeBridgeProvider) this.reference.get();
        if (nativeBridgeProvider == null) {
            return MISSING;
        }
        return nativeBridgeProvider.getSessionFiles(sessionId);
    }

    public final void deferOpenSession(String sessionId, long amount, DocumentsListViewModel documentsListViewModel) {
        String message = BooleanHashing.concat("Deferring native open session: ", sessionId);
        // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is enabled
        // for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // The recorder's handle later calls deferOpenSession on whatever provider the component
        // supplies.
        this.deferredComponent.whenAvailable(new DroppedEventRecorder(sessionId, amount, documentsListViewModel));
    }
}
