package app.chat2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.chippewahillsmi.R
import java.io.Serializable

// Navigation Directions (generated in the app): from the report screen back to the message thread.
data class ReportMessageToThreadAction(
    val thread: ThreadUI?,
    val showNotificationCenterHeader: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_reportMessageFragment_to_messagesThreadFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                result.putParcelable("thread", this.thread as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                result.putSerializable("thread", this.thread as Serializable?)
            }
            result.putBoolean("showNotificationCenterHeader", this.showNotificationCenterHeader)
            return result
        }
}
