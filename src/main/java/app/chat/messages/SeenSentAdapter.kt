/*
 * Lists thread participants with avatar, a seen or sent check mark, a role label and display name.
 * The showSeenState flag given to the adapter goes to every holder it creates, so all rows in one
 * adapter show the same check mark. Roles come from the view model's mapper, which turns a
 * participant type into a string resource id.
 */
package app.chat.messages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.dto.Participant
import app.chat.threaddetails.ChatViewModel
import app.staff.KindItemCallback
import app.ui.loadColoredAvatarDefaults
import com.branelor.chippewahillsmi.R

class SeenSentAdapter(
    private val viewModel: ChatViewModel,
    private val showSeenState: Boolean
) : ListAdapter<Participant, RecyclerView.ViewHolder>(diffCallback as DiffUtil.ItemCallback<Participant>) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as SeenSentViewHolder
        val participant = getItem(position)
        vh.binding.apply {
            ivAvatar.apply {
                loadColoredAvatarDefaults(
                    this,
                    participant.avatarUrl,
                    participant.firstName
                )
            }
            ivStatus.apply {
                // The icon depends only on the holder's seen flag, never on the participant being
                // bound.
                val drawable = if (vh.seen) {
                    ContextCompat.getDrawable(root.context, R.drawable.ic_seen_checkmark)
                } else {
                    ContextCompat.getDrawable(root.context, R.drawable.ic_sent_checkmark)
                }
                background = drawable
            }

            // participantTypeToRole yields a string resource id here, resolved against the row's
            // own resources.
            tvRole.text = root.resources.getString(
                vh.viewModel.messageThreadMapper.participantTypeToRole(participant.participantType)
            )

            tvName.text = participant.displayName

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each holder receives the view model and seen flag from this adapter's constructor.
        return SeenSentViewHolder(
            SeenSentListItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), viewModel,showSeenState
        )
    }

    companion object {
        /**
         * Shared by every instance of this adapter and cast to the Participant item callback in
         * the constructor.
         */
        private val diffCallback = KindItemCallback(10)
    }
}
