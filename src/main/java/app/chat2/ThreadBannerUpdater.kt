/*
 * Updates a message thread's away banner from participants' notification schedules, and only when
 * notification preferences are enabled. When there is more than one other participant, it counts
 * paused or after-hours schedules in the fragment's pendingScrollPosition and shows that count as
 * a plural message. When there is exactly one other participant, it shows that schedule's own away
 * text. Every view change goes through the nullable binding, so nothing changes on screen while it
 * is null.
 */
package app.chat2

import android.view.View
import com.branelor.chat.provider.domain.models.NotificationSchedule
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.chippewahillsmi.R
import java.util.Locale
import app.utils.StringUtils

class ThreadBannerUpdater(
    private val mf: MessagesThreadFragment,
) {
    suspend fun update(scheduleList: List<NotificationSchedule>?) {
        if (mf.viewModel.flagManager.isNotificationPreferencesEnabled) {
            // The counter lives on the fragment, so it is reset before counting; otherwise earlier
            // calls would add to it.
            mf.pendingScrollPosition = 0
            // Subtracting one leaves the number of other participants. For example, a thread of 4
            // gives 3 and takes the counting branch, while a thread of 2 gives 1 and takes the
            // single-schedule branch.
            val totalParticipants = (mf.viewModel.selectedThread.value as ThreadUI?)?.totalParticipants?.minus(1)
            val totalParticipantsValue = StringUtils.orZero(totalParticipants)
            if (totalParticipantsValue > 1) {
                // Calculate pendingScrollPosition using scheduleList
                scheduleList?.forEach {
                    // Statuses are compared with lowercase forms, so an upper-case status does not
                    // match. For example, with statuses paused, after_hours and one other, the
                    // counter ends at 2.
                    if (it.reachabilityStatus == "PAUSED".lowercase(Locale.ROOT) ||
                        it.reachabilityStatus == "AFTER_HOURS".lowercase(Locale.ROOT)
                    ) {
                        mf.pendingScrollPosition += 1
                    }
                }
                if (mf.pendingScrollPosition > 0) {
                    mf.binding?.let { layout ->
                        // Show the away banner when there are schedules
                        layout.awayBanner.visibility =
                            if (scheduleList == null || scheduleList.isEmpty()) View.GONE else View.VISIBLE
                    }
                    mf.binding?.let { layout ->
                        // Set the banner text to the number of unavailable participants
                        layout.tvAwayMessage.text = layout.root?.context?.resources?.getQuantityString(
                            R.plurals.tv_chat_banner_default,
                            mf.pendingScrollPosition,
                            mf.pendingScrollPosition
                        )
                    }
                } else {
                    mf.binding?.let { layout -> layout.awayBanner.visibility = View.GONE }
                }
            } else if (totalParticipants != null && totalParticipants == 1) {
                if (!scheduleList.isNullOrEmpty()) {
                    // Only the first schedule is used here. A status other than paused takes
                    // afterHoursAwayMessage as the text, while the banner stays hidden for any
                    // status but the two matched ones.
                    val schedule = scheduleList.getOrNull(0)
                    mf.binding?.let { layout ->
                        // Show the away banner only for a paused or after-hours participant
                        layout.awayBanner.visibility =
                            if (schedule?.reachabilityStatus == "PAUSED".lowercase(Locale.ROOT) ||
                                schedule?.reachabilityStatus == "AFTER_HOURS".lowercase(Locale.ROOT)
                            )
                                View.VISIBLE else View.GONE
                    }
                    val text = if (schedule?.reachabilityStatus == "PAUSED".lowercase(Locale.ROOT)) {
                        schedule?.pauseAwayMessage
                    } else {
                        schedule?.afterHoursAwayMessage
                    }
                    mf.binding?.let { layout ->
                        // Set the away message
                        layout.tvAwayMessage.text = text
                    }
                }
            }
        }
    }
}
