// Stands in for the monitoring SDK's (Datadog, not served) crash reporting feature: the feature interface
// (its name, started with the application context, stopped) and the uncaught exception handler it installs,
// which hands each crash on to the handler that was installed before it (nothing is reported anywhere).
package app.monitoring

import android.content.Context
import app.core.SdkCore

interface MonitoringFeature {
    val name: String
    fun onInitialize(appContext: Context)
    fun onStop()
}

class CrashHandler(@JvmField val sdkCore: SdkCore, @JvmField val appContext: Context) : Thread.UncaughtExceptionHandler {
    @JvmField
    var previousHandler: Thread.UncaughtExceptionHandler? = null

    override fun uncaughtException(thread: Thread, error: Throwable) {
        previousHandler?.uncaughtException(thread, error)
    }
}
