package callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * The app's activity lifecycle callbacks, by kind (2: the application's own, registered by
 * BlackHatApplication): keeps the resumed activity and the count of started ones, and logs each screen.
 */
class AppActivityLifeCycleCallbacks(private val kind: Int, private val application: Application) :
    Application.ActivityLifecycleCallbacks {

    private var current: WeakReference<Activity>? = null

    var startedActivities = 0
        private set

    /** The activity in front, if any. */
    val currentActivity: Activity? get() = current?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.d("Activity created: %s (callbacks %d of %s)", activity.javaClass.simpleName, kind, application.packageName)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (current?.get() === activity) current = null
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0) startedActivities--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        Timber.d("Activity destroyed: %s", activity.javaClass.simpleName)
    }
}
