/*
 * Navigation arguments for the thread info screen, rebuilt from a Bundle by fromBundle. Both keys
 * must be present. threadId must be non-null, while notificationScheduled may hold null.
 */
package app.chat.threadinfo

import android.os.Bundle
import androidx.navigation.NavArgs
import com.branelor.chat.provider.domain.models.NotificationSchedule

data class ThreadInfoFragmentArgs(
    val threadId: String,
    val notificationScheduled: Array<NotificationSchedule>?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThreadInfoFragmentArgs {

            // This lets the bundle unparcel NotificationSchedule objects with the app's own class
            // loader.
            bundle.setClassLoader(ThreadInfoFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("threadId")) throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")

            val threadId = bundle.getString("threadId") ?: throw java.lang.IllegalArgumentException("Argument \"threadId\" is marked as non-null but was passed a null value.")

            // The key must exist even though its value may be null.
            if (!bundle.containsKey("notificationScheduled")) throw IllegalArgumentException("Required argument \"notificationScheduled\" is missing and does not have an android:defaultValue")

            // Each parcelable is cast to NotificationSchedule, and any other type throws
            // ClassCastException; a null array stays null.
            return ThreadInfoFragmentArgs(
                threadId,
                bundle.getParcelableArray("notificationScheduled")?.map { it as NotificationSchedule }
                    ?.toTypedArray()
            )
        }
    }
}
