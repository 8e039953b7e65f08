/*
 * Handles clicks on the messages list. Kind 0 asks the notifications view model to refresh, and
 * any other kind opens the class messages screen through a deep link.
 */
package app.chat2

import android.net.Uri
import android.view.View
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import app.schedule.ClassInfo
import app.ui.NotificationsViewModel
import com.branelor.chat.ui.MessagesListFragment

internal class MessagesClickListener(
    private val fragment: MessagesListFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                fragment.notificationsViewModel.triggerRefresh()
                return
            }
            else -> {
                // This cast throws if the current class info is not a ClassInfo. Its sectionId
                // becomes the classId query parameter.
                val classId: String = (fragment.messagesViewModel.classesState.value.classInfo as ClassInfo).sectionId
                fragment.findNavController().navigate(
                    NavDeepLinkRequest.Builder.fromUri(
                        Uri.parse("school-app://rooms/messages/class?classId=$classId&uiSource=messages")
                    ).build()
                )
                return
            }
        }
    }
}
