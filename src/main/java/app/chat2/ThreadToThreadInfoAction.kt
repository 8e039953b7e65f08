/*
 * Navigation action from the message thread screen to thread info, carrying a thread id and an
 * optional array of notification schedules. arguments builds a new Bundle on every read. The array
 * goes under the key notificationScheduled, which differs from the property name.
 */
package app.chat2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chat.provider.domain.models.NotificationSchedule
import com.branelor.chippewahillsmi.R

class ThreadToThreadInfoAction(
    val threadId: String,
    val notificationSchedules: Array<NotificationSchedule>?
) : NavDirections {
    override val actionId: Int by lazy { R.id.action_message_thread_fragment_to_messagesThreadInfoFragment }

    override val arguments: Bundle
        @Suppress("UNCHECKED_CAST")
        get() {
            val result = Bundle()
            result.putString("threadId", this.threadId)
            // The unchecked cast assumes NotificationSchedule implements Parcelable. A null array
            // is stored as null.
            result.putParcelableArray("notificationScheduled",
                this.notificationSchedules as Array<Parcelable>?)
            return result
        }

    override fun hashCode(): Int {
        var result = threadId.hashCode()
        // contentHashCode hashes the array's elements, and a null array contributes 0.
        result = 31 * result + (notificationSchedules?.contentHashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreadToThreadInfoAction) return false

        if (threadId != other.threadId) return false
        if (notificationSchedules != other.notificationSchedules) return false
        return true
    }

    override fun toString(): String {
        return "ActionMessageThreadFragmentToMessagesThreadInfoFragment(threadId=$threadId, notificationScheduled=${notificationSchedules.contentToString()})"
    }

}
