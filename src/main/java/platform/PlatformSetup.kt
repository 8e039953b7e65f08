package platform

import android.app.Application
import android.content.pm.ApplicationInfo
import com.facebook.stetho.Stetho
import timber.log.Timber

/** Platform tools the app installs at start: Stetho's inspector (the client's network interceptor) in debuggable builds. */
object PlatformSetup {

    @JvmStatic
    fun install(application: Application) {
        if (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            try {
                Stetho.initializeWithDefaults(application)
            } catch (e: RuntimeException) {
                Timber.w(e, "Stetho could not start")
            }
        }
    }
}
