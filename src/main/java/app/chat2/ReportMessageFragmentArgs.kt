/*
 * Holds the report-message screen's arguments and rebuilds them from a Bundle. item is required
 * and must be non-null. thread is optional and may be null. showNotificationCenterHeader falls
 * back to false when absent. Each object argument is read with bundle.get and cast only after
 * checking that its class implements Parcelable or Serializable.
 */
package app.chat2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI
import java.io.Serializable

data class ReportMessageFragmentArgs(
    val item: MessageUI,
    val thread: ThreadUI? = null,
    val showNotificationCenterHeader: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportMessageFragmentArgs {
            bundle.classLoader = ReportMessageFragmentArgs::class.java.classLoader
            val __item : MessageUI?
            if (bundle.containsKey("item")) {
                // The check is on the class, not on the stored value, so its outcome is the same
                // for every call whatever the bundle holds.
                if (Parcelable::class.java.isAssignableFrom(MessageUI::class.java) ||
                        Serializable::class.java.isAssignableFrom(MessageUI::class.java)) {
                    __item = bundle.get("item") as MessageUI?
                } else {
                    throw UnsupportedOperationException(MessageUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present item key holding null is rejected here, separately from a missing key.
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            val __thread : ThreadUI?
            if (bundle.containsKey("thread")) {
                // Unlike item, a present thread key holding null is accepted and stored as null.
                if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java) ||
                        Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                    __thread = bundle.get("thread") as ThreadUI?
                } else {
                    throw UnsupportedOperationException(ThreadUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing thread key gives null, the same as the constructor default.
                __thread = null
            }
            var __showNotificationCenterHeader : Boolean
            if (bundle.containsKey("showNotificationCenterHeader")) {
                // Bundle.getBoolean returns false when the stored value is not a Boolean.
                __showNotificationCenterHeader = bundle.getBoolean("showNotificationCenterHeader")
            } else {
                __showNotificationCenterHeader = false
            }
            // __item is non-null here, because every path that would leave it null throws first.
            return ReportMessageFragmentArgs(item = __item,
                    thread = __thread,
                    showNotificationCenterHeader = __showNotificationCenterHeader)
        }
    }
}
