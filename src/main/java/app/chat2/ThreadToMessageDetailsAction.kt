/*
 * Navigation action from the message thread screen to message details, carrying a message and an
 * optional thread. arguments builds a new Bundle on every read and picks Parcelable or
 * Serializable storage by checking each declared class at runtime. Equality and hashing cover both
 * values, so two actions with equal contents compare equal.
 */
package app.chat2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.chippewahillsmi.R
import java.io.Serializable

class ThreadToMessageDetailsAction(
    val item: MessageUI,
    val thread: ThreadUI?
) : NavDirections {
    override val actionId: Int by lazy { R.id.action_message_thread_fragment_to_messageDetailsFragment }

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // MessageUI must be one of the two types, or reading arguments throws, so the message
            // is always present in the bundle.
            if (Parcelable::class.java.isAssignableFrom(MessageUI::class.java)) {
                result.putParcelable("item", this.item as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MessageUI::class.java)) {
                result.putSerializable("item", this.item as Serializable)
            } else {
                throw UnsupportedOperationException(MessageUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike the message, a ThreadUI that is neither type is left out of the bundle
            // without an error. A null thread is stored as null under its key.
            if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                result.putParcelable("thread", this.thread as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                result.putSerializable("thread", this.thread as Serializable?)
            }
            return result
        }

    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + (thread?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreadToMessageDetailsAction) return false

        if (item != other.item) return false
        if (thread != other.thread) return false
        return true
    }

    override fun toString(): String {
        return "ActionMessageThreadFragmentToMessageDetailsFragment(item=$item, thread=$thread)"
    }

}
