/*
 * Navigation action from the thread info screen to the thread attachments screen; it passes the
 * thread id in a Bundle under the key "threadId".
 */
package app.chat.threadinfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R

data class ActionThreadInfoFragmentToMessagesThreadAttachmentsFragment(
    val threadId: String
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_threadInfoFragment_to_messagesThreadAttachmentsFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("threadId", threadId)
            return bundle
        }
}
