/*
 * Navigates from the behavior screen to a message thread screen, packing the chosen ThreadUI into
 * the destination's argument Bundle under the key "thread".
 */
package app.behavior

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.chippewahillsmi.R
import java.io.Serializable

data class BehaviorToThreadAction(
    val thread:ThreadUI,
    ): NavDirections {
    override val actionId: Int
        get() =R.id.action_behaviorFragment_to_messagesThreadFragment
    /**
     * Built anew on each read, so every access returns a fresh Bundle.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            // Checked against ThreadUI's class at runtime: Parcelable wins if both interfaces
            // apply, and if neither does, reading arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                putParcelable("thread", thread as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                putSerializable("thread", thread as Serializable)
            } else {
                throw UnsupportedOperationException(ThreadUI::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun toString(): String = "ActionBehaviorFragmentToMessagesThreadFragment(thread=$thread)"
}
