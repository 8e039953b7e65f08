// Stands in for Firebase Crashlytics' StaticSessionData (firebase-crashlytics, not served by the registry) under the
// name NativeBridgeProvider and DroppedEventRecorder give it: the session's static data (app, OS, device) handed to
// the native crash component when a session opens. No native component is reachable, so it is only passed along.
package documents;

public final class DocumentsListViewModel {
}
