/*
 * Handles the streams screen's events, with the constructor's type choosing the case. Type 0 opens
 * an assignment through a deep link. Type 1 reacts to the notification-permission result. Any
 * other type stores URIs and then asks for the storage-write permission. Inputs are cast without
 * checks, and Unit is always returned.
 */
package app.rooms.streams

import android.Manifest
import android.net.Uri
import androidx.core.view.isVisible
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import app.request.AssignmentStatus
import app.request.AssignmentUI as AssignmentUI2
import com.branelor.rooms.streams.ui.StreamsFragment

class StreamsItemHandler(private val fragment: StreamsFragment, private val type: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                p1 as AssignmentUI2
                // Reviewed or overdue assignments open read-only; for example, an overdue one with
                // id 7 goes to the view link and not the submit link.
                val uri = if (
                    p1.submission.status == AssignmentStatus.REVIEWED || p1.isOverdue) Uri.parse(
                    "school-app://rooms/assignment/view?assignmentId=${p1.id}"
                )
                else Uri.parse("school-app://rooms/assignment/submit?assignmentId=${p1.id}")
                fragment.findNavController().navigate(NavDeepLinkRequest(uri, null, null))
            }

            1 -> {
                p1 as Boolean
                if (p1) {
                    // A false result leaves the permission view as it is.
                    fragment._binding?.notificationPermission?.isVisible = false
                }
            }

            else -> {
                val list = p1 as List<Uri>
                // The list replaces the earlier pending URIs, so it must be in place before the
                // permission request is launched.
                fragment.pendingFragments.clear()
                fragment.pendingFragments.addAll(list)
                fragment.launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        return Unit
    }
}
