/*
 * Binds paged notification-center messages into list rows. Each MessageUI fills an inflated item
 * binding with participants, author avatar and name, content, attachment count, unread badge,
 * timestamp, and class and ward chips. Items arrive through the paging adapter's getItem, and
 * diffing goes through the shared item callback. Each row's click is wrapped with its holder's
 * listener and the current item.
 */
package app.notification.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MultiActionClickListener
import app.notificationcenter.NotificationCenterViewModel
import app.staff.KindItemCallback
import app.ui.loadInitialsAvatar
import app.util.isPositive
import com.branelor.chippewahillsmi.R
import com.branelor.notification.center.databinding.ItemNotificationCenterMessageBinding
import com.branelor.notification.center.ui.models.MessageUI
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import java.util.Locale

internal class NotificationMessageAdapter(val viewModel: NotificationCenterViewModel) :
    PagingDataAdapter<MessageUI, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * The callback is cast unchecked to MessageUI; because of generic erasure the cast is not
         * checked at run time.
         */
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = KindItemCallback(8) as DiffUtil.ItemCallback<MessageUI>
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val messageHolder = holder as MessageViewHolder
        // getItem returns null for a placeholder that paging has not loaded yet, and then nothing
        // is bound.
        getItem(position)?.also {
            with(messageHolder.binding) {
                tvParticipants.isVisible = it.isGroup
                val participantNames = if (it.isGroup) {
                    val more = root.context.getString(
                        R.string.plus_participants,
                        it.extraParticipants()
                    )
                    // Only the first two names are shown, and when more exist the more string is
                    // appended after a separator. For example, three participants with one extra
                    // give the two names followed by the plus-participants text.
                    it.threadParticipants.joinToString(
                        limit = 2,
                        truncated = if (it.extraParticipants() > 0) more else ""
                    ) { it.displayName.orEmpty() }
                } else ""
                tvParticipants.text = participantNames
                vDivider.isVisible = it.isGroup
                ivAuthorAvatar.loadInitialsAvatar(it.author.avatarUrl, it.author.fullName)
                tvAuthor.text = it.author.fullName
                tvContent.text = it.content
                tvContent.isVisible = it.content.isNotBlank()
                // The count picks the plural form and is also the format argument.
                val attachmentCountText = root.context.resources.getQuantityString(
                    R.plurals.attachment_count,
                    it.attachmentCount,
                    it.attachmentCount
                )
                val isPositiveAttachmentCount = it.attachmentCount.isPositive()
                tvAttachmentsCount.text = attachmentCountText
                tvAttachmentsCount.isVisible = isPositiveAttachmentCount
                // INVISIBLE rather than GONE keeps the badge's space, so seen and unseen rows lay
                // out alike.
                tvBadge.visibility = if (it.seen) View.INVISIBLE else View.VISIBLE
                tvTimestamp.text = it.publishedAt
                // Capitalise the first letter of the shown timestamp
                tvTimestamp.text = tvTimestamp.text.toString().replaceFirstChar { it.uppercase(Locale.ROOT) }
                chipClassName.text = root.context.getString(R.string.current_class, it.className)
                chipStudents.text = root.context.getString(R.string.current_student,
                    it.wards.joinToString(separator = ",") {
                        // Each ward name is title-cased word by word, and the wards are joined
                        // with a bare comma. For example, "jane doe" and "sam lee" give "Jane
                        // Doe,Sam Lee", and a null name becomes empty.
                        it.fullName.orEmpty().split(" ").joinToString(separator = " ") { word ->
                            word.replaceFirstChar { c -> c.titlecase(Locale.ROOT) }
                        }
                    })
                // A new listener is set on every bind so a recycled row reports the item it
                // currently shows.
                root.setOnClickListener(
                    MultiActionClickListener(messageHolder.listener, messageHolder, it, 10)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNotificationCenterMessageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MessageViewHolder(this, binding)
    }
}
