/*
 * Pushes a State snapshot onto the thread info fragment's views: card visibility, the translate
 * switch, the member list and count, and the chat type label. Before the list is submitted, each
 * participant gets schedule data from the notification schedules in the fragment's navigation
 * arguments.
 */
package app.chat.threadinfo

import androidx.core.view.isVisible
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment
import com.branelor.chippewahillsmi.R

object ThreadInfoBinder {

    /**
     * binding!! throws if this is called while the fragment has no view binding.
     */
    fun bind(frag: ThreadInfoFragment, state: State) = with(frag.binding!!) {
        cardAttachments.isVisible = state.isCardAttachmentsVisible
        cardTranslateOption.isVisible = state.showTranslateToggle
        translateSwitch.isChecked = state.threadUI?.translateMessages == true

        cardMembers.isVisible = state.threadUI?.isGroupChat == true
        rvMembers.isVisible = state.participants?.isNotEmpty() == true

        // When participants is null, the members adapter and count text are left as they were.
        state.participants?.let { participants ->
            // Copy away and after-hours data from every matching notification schedule onto the participant
            participants.map { participant ->
                frag.navArgsLazy.value.notificationScheduled?.filter { schedule ->
                    participant.userId.removePrefix("urn:example:global:sso:user:") == schedule.userId
                }?.map { schedule ->
                    participant.awayMessage = schedule.pauseAwayMessage
                    participant.afterHoursMessage = schedule.afterHoursAwayMessage
                    participant.reachabilityStatus = schedule.reachabilityStatus
                }

            }
            // The loop above changed the participant objects in place, so the submitted list
            // already carries the schedule fields.
            frag.membersAdapter.submitList(participants)
            participantsCount.text = frag.getString(
                R.string.thread_participants,
                participants.size
            )
        }

        // Any other thread type, or a missing threadUI, shows the group chat label.
        chatTypeLabel.text = if (state.threadUI?.threadType == "THREAD_TYPE_BROADCAST") {
            frag.getString(R.string.broadcast_group)
        } else {
            frag.getString(R.string.group_chat)
        }
    }
}
