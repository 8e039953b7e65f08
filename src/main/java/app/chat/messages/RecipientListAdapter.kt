/*
 * Shows chat recipients in a RecyclerView, each with avatar, name, a role line and, when they are
 * away, a notice with their message. onCreateViewHolder inflates a RecipientViewHolder that
 * resolves the role labels once; onBindViewHolder fills it from the RecipientUI at that position.
 * List updates are diffed by the shared KindItemCallback.
 */
package app.chat.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.staff.KindItemCallback
import app.ui.loadColoredAvatarDefaults
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.chippewahillsmi.R
import java.util.Locale

class RecipientListAdapter : ListAdapter<RecipientUI, RecyclerView.ViewHolder>(diffCallback as DiffUtil.ItemCallback<RecipientUI>) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates RecipientViewHolder, so this cast holds for every row.
        val vh = holder as RecipientViewHolder
        val recipient = getItem(position)
        vh.binding.apply {
            ivAvatar.apply {
                loadColoredAvatarDefaults(
                    this,
                    recipient.avatarUrl,
                    recipient.fullName,
                    recipient.placeHolderBackgroundColor,
                    recipient.placeHolderFontColor
                )
                contentDescription = recipient.fullName
            }
            tvName.apply {
                contentDescription = recipient.fullName
                text = recipient.fullName
            }

            tvRole.apply {
                // recipient.role holds a string resource id; it is matched against R.string ids to
                // pick the cached label, and any other id shows as student.
                val role = when (recipient.role) {
                    R.string.guardian -> vh.guardianRole
                    R.string.staff -> vh.staffRole
                    else -> vh.studentRole
                }
                if (recipient.role == R.string.guardian) {
                    // Guardians also list their wards, at most two by name and the rest as "+n"
                    val formattedString = vh.itemView.resources.getString(
                        R.string.participant_role,
                        role,
                        recipient.wards.split(",").let {
                            // Example: wards "a,b,c,d" splits into four items, keeps a and b,
                            // appends "+2" and joins to "a, b, +2"; two or fewer items are joined
                            // whole, and an empty string gives one empty item.
                            if (it.size > 2) {
                                it.subList(0, 2).toMutableList().let { subList ->
                                    subList.add("+${it.size - 2}")
                                    subList.joinToString()
                                }
                            } else it.joinToString()
                        }
                    )
                    text = formattedString
                } else {
                    text = role
                }
            }
            // Statuses are compared with lowercase literals, so "paused" matches but "PAUSED" does
            // not. Both branches set the badge and away container because rows are recycled.
            if (recipient.reachabilityStatus == "PAUSED".lowercase(Locale.ROOT) ||
                recipient.reachabilityStatus == "AFTER_HOURS".lowercase(Locale.ROOT)
            ) {
                ivAvatarUnavailable.visibility = View.VISIBLE
                flAwayMessageContainer.visibility =
                    if (recipient.reachabilityStatus == "REACHABLE".lowercase(Locale.ROOT)) View.GONE
                    else View.VISIBLE

                // Paused recipients show their away message; after-hours ones show the after-hours
                // message instead.
                tvAwayMessage.text = if (
                    recipient.reachabilityStatus == "PAUSED".lowercase(Locale.ROOT)
                ) recipient.awayMessage else recipient.afterHoursMessage

            } else {
                ivAvatarUnavailable.visibility = View.GONE
                flAwayMessageContainer.visibility = View.GONE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        return RecipientViewHolder(RecipientListItemBinding.inflate(inflater,parent,false))
    }

    companion object {

        /**
         * Shared by every instance of this adapter and cast to the RecipientUI item callback in
         * the constructor.
         */
        private val diffCallback = KindItemCallback(9)
    }
}
