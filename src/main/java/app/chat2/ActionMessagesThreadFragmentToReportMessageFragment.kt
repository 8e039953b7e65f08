/*
 * Builds the navigation action from the messages thread screen to the report-message screen,
 * putting a message, an optional thread and a header flag into the argument Bundle under fixed
 * keys.
 */
package app.chat2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.chippewahillsmi.R
import java.io.Serializable

data class ActionMessagesThreadFragmentToReportMessageFragment(
    val item: MessageUI,
    val thread: ThreadUI?,
    val showNotificationCenterHeader: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_messages_thread_fragment_to_reportMessageFragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The type checks look at the declared classes, not at the runtime objects, so the
            // same branch is taken on every call. A message type that is neither Parcelable nor
            // Serializable makes reading the arguments throw.
            if (Parcelable::class.java.isAssignableFrom(MessageUI::class.java)) {
                result.putParcelable("item", this.item as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MessageUI::class.java)) {
                result.putSerializable("item", this.item as Serializable)
            } else {
                throw UnsupportedOperationException(MessageUI::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            // Unlike item, a thread type that is neither Parcelable nor Serializable is skipped
            // without an error. A null thread is stored under its key as a null value.
            if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                result.putParcelable("thread", this.thread as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                result.putSerializable("thread", this.thread as Serializable?)
            }

            result.putBoolean("showNotificationCenterHeader", this.showNotificationCenterHeader)

            return result
        }
}
