// Stands in for Firebase Crashlytics' MissingNativeSessionFileProvider (firebase-crashlytics, not served by the
// registry) under the name NativeBridgeProvider gives it: the native session's files when there are none (each null).
package app.crashlytics;

import java.io.File;

public final class NativeSessionFiles {
    public File getMinidumpFile() {
        return null;
    }

    public File getMetadataFile() {
        return null;
    }
}
