/*
 * Binds a paged chat thread to a RecyclerView: each MessageUI item is drawn as a received bubble,
 * a sent bubble, a flagged-and-hidden placeholder for either side, or an unread separator.
 * getItemViewType picks the row kind from the message type, whether the current user wrote it, and
 * whether it is visible. onCreateViewHolder maps that number to a layout and holder, and
 * onBindViewHolder fills the holder. The row kinds read state shared through the adapter's
 * constructor values, such as the selected thread, the user id, notification schedules and a
 * feature flag. translateMessage and resetTranslatedMessage change items in place and then ask for
 * a rebind.
 */
package app.chat.messages

import adapters.BaseViewHolder
import app.attachments.ui.MessageGravity
import app.attachments.ui.AttachmentsAdapter
import app.attachments.ui.ItemSpacingDecoration
import app.chat.dto.MessageType
import app.chat2.MessagesThreadHandler
import app.chat2.MessagesThreadViewModel
import app.staff.KindItemCallback
import app.ui.loadColoredAvatarDefaults
import android.graphics.drawable.Drawable
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.models.AssociationUI
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.TimeAgo
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.launchdarkly.sdk.android.E_2
import databinding.FlaggedHiddenItemBinding
import databinding.ReceivedMessageListItemBinding
import formatting.DateUtils
import inflation.ViewInflater
import listitems.SentMessageListItemBinding
import media.AudioHolder
import player.AudioPlayerAdapter
import app.core.extensions.orFalse
import java.util.Locale
import androidx.core.content.ContextCompat as Drawables
import androidx.paging.PagingDataAdapter

/**
 * Holders reach these constructor values through holder.adapter, so attachment lists, click
 * listeners and the user and thread state all come from the single adapter that created the
 * holder.
 */
class MessagesThreadAdapter(
    val viewModel: MessagesThreadViewModel,
    val listener: MessagesThreadFragment,
    val onMessageOptionsClicked: MessagesThreadHandler,
    val playerAdapter: AudioPlayerAdapter,
    val audioHolder: AudioHolder,
) :
    PagingDataAdapter<MessageUI, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /** Shows [content] as the translation of the message [messageId] (the thread's "translate" option). */
    fun translateMessage(messageId: String, content: String, context: android.content.Context) {
        // indexOfFirst returns -1 when no loaded item has this id, and getOrNull(-1) then gives
        // null, so an unknown or not-yet-loaded message makes the call return without doing
        // anything.
        val index = snapshot().indexOfFirst { it?.id == messageId }
        val message = snapshot().getOrNull(index) ?: return
        // The MessageUI held in the current snapshot is changed in place, so the new text only
        // reaches the screen through the rebind below and holds only while this snapshot is
        // current.
        message.contentTranslation = content
        message.isTranslated = true
        // Rebinding this one row runs onBindViewHolder again, where body text and the attribution
        // icon are read from the changed fields.
        notifyItemChanged(index)
    }

    /** Shows the message [messageId] in its original text again. */
    fun resetTranslatedMessage(messageId: String) {
        // Same lookup as translateMessage: an id that is not found gives index -1 and an early
        // return.
        val index = snapshot().indexOfFirst { it?.id == messageId }
        val message = snapshot().getOrNull(index) ?: return
        // contentTranslation is kept; only the flag is cleared before the row is rebound.
        message.isTranslated = false
        notifyItemChanged(index)
    }

    /**
     * Row kinds: 5 is a separator, 1 or 4 is the current user's own message (visible or hidden),
     * and 0 or 3 is another author's message (visible or hidden). For example, a visible message
     * whose createdBy.userId equals listener.viewModel.userId gives 1, and a hidden one from
     * someone else gives 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val currentItem = getItem(position)) {
            // An item that is not loaded yet (a null placeholder from paging) gets the
            // sent-message kind 1, and binding a null item sets nothing.
            null -> 1
            else -> when {
                currentItem.messageType == MessageType.MESSAGE_TYPE_SEPARATOR -> 5
                // The separator check comes first, so a separator is never treated as a sent or
                // received message, whoever its author is.
                currentItem.createdBy.userId == listener.viewModel.userId -> {
                    when {
                        currentItem.isVisible -> 1
                        else -> 4
                    }
                }

                else -> when {
                    currentItem.isVisible -> 0
                    else -> 3
                }
            }
        }
    }

    /**
     * Dispatches on the holder class that onCreateViewHolder built for the row kind;
     * UnreadSeparatorViewHolder has no branch, so separators show only their inflated layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MessageViewHolder -> {
                // getItem may return null for an item not yet loaded; then the recycled view keeps
                // whatever it last showed.
                getItem(position)?.let { thisItem ->
                    with(holder.binding) {
                        ivAvatar.contentDescription = thisItem.createdBy.fullName
                        // The avatar gets the author's image URL, with their name and the two
                        // placeholder colours as the fallback look.
                        ivAvatar.loadColoredAvatarDefaults(
                            thisItem.createdBy.avatarUrl,
                            thisItem.createdBy.fullName,
                            thisItem.createdBy.placeHolderBackgroundColor,
                            thisItem.createdBy.placeHolderFontColor,
                            4
                        )
                        tvSenderName.text = thisItem.createdBy.fullName
                        tvSenderName.contentDescription = thisItem.createdBy.fullName
                        // Recycled rows can come from a message with attachments, so the list is
                        // set to GONE or VISIBLE on every bind.
                        rvAttachments.visibility =
                            if (thisItem.messageAttachments.isNotEmpty()) View.VISIBLE else View.GONE
                        val mAdapter = holder.adapter
                        val threadViewModel = mAdapter.viewModel
                        val selectedThread = threadViewModel.selectedThread.value
                        // With no selected thread the null-safe chain yields null and orFalse
                        // makes it false, so the thread is treated as not translating messages.
                        val translateMessages =
                            selectedThread?.translateMessages.orFalse()

                        // getBody decides which text to show; the same text is read back as the
                        // content description for screen readers.
                        body.text = thisItem.getBody()
                        body.contentDescription = body.text
                        // The attribution icon appears only for a message translated by hand in a
                        // thread that does not translate messages; for example, isTranslated true
                        // with translateMessages false shows it.
                        ivGoogleAttribution.visibility =
                            if (!translateMessages && thisItem.isTranslated) View.VISIBLE else View.GONE

                        // Both the label and the image of the broadcast marker follow the same
                        // check, so they always appear together.
                        broadcastIndicator.visibility =
                            if (thisItem.messageType === MessageType.MESSAGE_TYPE_BROADCAST) View.VISIBLE else View.GONE
                        broadcastIndicatorImage.visibility =
                            if (thisItem.messageType === MessageType.MESSAGE_TYPE_BROADCAST) View.VISIBLE else View.GONE

                        // The timestamp stays hidden in received rows, but its text and
                        // description are still set on each bind.
                        timestamp.visibility = View.GONE
                        timestamp.text = thisItem.createdAt
                        timestamp.contentDescription = thisItem.createdAt

                        // The options button is hidden but still gets a MessageClickListener with
                        // code 0 for this message, so it will act on the right item if it is made
                        // visible.
                        broadcastDivider.visibility = View.GONE
                        bOptions.visibility = View.GONE
                        bOptions.setOnClickListener(
                            MessageClickListener(
                                mAdapter, thisItem, 0
                            )
                        )
                        // The avatar is only decided when a following item exists
                        if (holder.bindingAdapterPosition + 1 < mAdapter.itemCount) {
                            // Only group chats show avatars; in a group chat the avatar is VISIBLE
                            // when the next item's author differs and INVISIBLE (space kept, so
                            // bubbles stay aligned) when it is the same. A next item that is not
                            // loaded yet gives a null author id, which counts as different, so the
                            // avatar shows. In a one-to-one chat the avatar is GONE.
                            when {
                                threadViewModel.selectedThread.value?.isGroupChat.orFalse() -> {
                                    ivAvatar.visibility =

                                        when {
                                            (getItem(holder.bindingAdapterPosition + 1))?.createdBy?.userId != thisItem.createdBy.userId -> View.VISIBLE
                                            else -> View.INVISIBLE
                                        }
                                }

                                else -> ivAvatar.visibility =
                                    View.GONE
                            }
                        }
                        // A new AttachmentsAdapter with START gravity is built on every bind for a
                        // message with attachments, and it gets the adapter's shared view model,
                        // listener and audio objects.
                        if (thisItem.messageAttachments.isNotEmpty()) {
                            val divider = ItemSpacingDecoration()
                            val attachmentsAdapter = AttachmentsAdapter(
                                mAdapter.viewModel,
                                thisItem,
                                MessageGravity.START,
                                mAdapter.listener,
                                mAdapter.playerAdapter,
                                mAdapter.audioHolder
                            )
                            // addItemDecoration appends a new spacing decoration to rvAttachments
                            // on each bind that reaches this line.
                            rvAttachments.addItemDecoration(divider)
                            rvAttachments.adapter = attachmentsAdapter
                            attachmentsAdapter.submitList(
                                thisItem.messageAttachments,
                            )
                        }
                        // The theme's colorSecondary is resolved into color.data; the final true
                        // resolves references, so data holds the colour value that
                        // setCardBackgroundColor needs.
                        val color = TypedValue()
                        root.context.theme.resolveAttribute(
                            R.attr.colorSecondary,
                            color, true
                        )
                        // Whitespace-only content counts as empty, so a message with only
                        // attachments shows no bubble.
                        card.visibility =
                            if (thisItem.content.trim().isNotEmpty()) View.VISIBLE else View.GONE
                        // The layout's original card background is kept in the tag the first time,
                        // because the broadcast branch below replaces the background and a
                        // recycled card would otherwise keep the broadcast drawable.
                        if (card.tag == null) card.tag = card.background
                        // Default messages get the stored original drawable back and the theme
                        // colour; the cast allows a null tag.
                        if (thisItem.messageType == MessageType.MESSAGE_TYPE_DEFAULT) {
                            card.background = card.tag as Drawable?
                            card.setCardBackgroundColor(color.data);
                        } else if (thisItem.messageType == MessageType.MESSAGE_TYPE_BROADCAST || thisItem.associationUI is AssociationUI.PbisNoteUI) {
                            card.setCardBackgroundColor(
                                card.context.getColor(
                                    R.color.primaryWhite
                                )
                            )
                            card.background =
                                Drawables.getDrawable(
                                    card.context,
                                    R.drawable.card_broadcast
                                )
                        }
                        // The note card is set to VISIBLE or GONE on every bind, and the note text
                        // is written only when the association is a PbisNoteUI, so the cast on the
                        // next lines cannot fail.
                        val isPbis = thisItem.associationUI is AssociationUI.PbisNoteUI
                        pbisCard.visibility = if (isPbis) View.VISIBLE else View.GONE
                        if (isPbis) {
                            pbisCard.setCardBackgroundColor(
                                pbisCard.context.getColor(
                                    R.color.primaryWhite
                                )
                            )
                            notesContent.text =
                                (thisItem.associationUI as AssociationUI.PbisNoteUI).note
                        }
                        // The flag icon needs both the message's flag and flagDetails to say the
                        // flag is visible to the current user id.
                        ivFlaggedIcon.visibility =
                            if (thisItem.isFlagged && thisItem.flagDetails.isFlagVisible(listener.viewModel.userId)) View.VISIBLE else View.GONE
                        // When the resolution is visible to this user, the label shows the
                        // resolution date and time, both formatted from resolvedAt.
                        if (thisItem.flagDetails.isResolutionVisible(listener.viewModel.userId)) {
                            tvReportedMessageResolved.visibility = View.VISIBLE
                            tvReportedMessageResolved.text = String.format(
                                root.context.getString(R.string.flagged_message_visible_resolved_at),
                                DateUtils.formatDate(
                                    thisItem.flagDetails.resolvedAt
                                ),
                                DateUtils.formatTime(thisItem.flagDetails.resolvedAt)
                            )
                        } else {
                            tvReportedMessageResolved.visibility = View.GONE
                        }
                        // The author id loses its fixed URN prefix so it can be compared with
                        // schedule user ids; an id of that prefix followed by "42" becomes "42",
                        // and an id without the prefix is left unchanged.
                        val userId = thisItem.createdBy.userId
                            .removePrefix("urn:branelor:global:sso:user:")

                        // The badge is reset first so a recycled row does not keep an earlier
                        // author's badge; the loop below can only turn it on.
                        ivAvatarUnavailable.visibility = View.GONE
                        listener.viewModel.notificationSchedules.value?.let {
                            it.forEach {
                                if (it.userId == userId) {
                                    // The status is compared ignoring case with PAUSED or
                                    // AFTER_HOURS, so "paused" and "After_Hours" also match; if
                                    // several schedules share the user id, any single match is
                                    // enough.
                                    if (it.reachabilityStatus.lowercase(Locale.ROOT) == "PAUSED".lowercase(Locale.ROOT)
                                        || it.reachabilityStatus.lowercase(Locale.ROOT) == "AFTER_HOURS".lowercase(Locale.ROOT)
                                    ) {
                                        // The unavailable badge follows the avatar, so it never
                                        // shows where the avatar was made INVISIBLE or GONE above.
                                        ivAvatarUnavailable.visibility =
                                            if (ivAvatar.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                                    }
                                }
                            }
                        }
                    }
                }
            }


            is ChatMessageViewHolder -> {
                // Sent-message rows; each view below is set again on every bind because holders
                // are recycled between messages.
                getItem(position)?.let { message ->
                    with(holder.binding) {
                        // The seen/sent receipt marker is only touched when this flag is on; when
                        // it is off the marker keeps its layout or last-bound state.
                        val featureEnabled =
                            holder.adapter.listener.viewModel.flagManager.isRoomsMessagesSeenReceiptsEnabled

                        // Only leading and trailing whitespace is trimmed off the body text.
                        body.text = message.content.trim().toString()
                        if (featureEnabled) {
                            // markAsRead picks the seen or the sent checkmark, and a description
                            // to match, for accessibility.
                            if (message.markAsRead) {
                                messageMarker.contentDescription =
                                    messageMarker.context.getString(R.string.message_seen_chat)
                                messageMarker.setBackgroundResource(R.drawable.ic_seen_checkmark)
                            } else {
                                messageMarker.contentDescription =
                                    messageMarker.context.getString(R.string.message_sent_chat)
                                messageMarker.setBackgroundResource(R.drawable.ic_sent_checkmark)
                            }
                            // The marker shows only on the row at adapter position 0 and is GONE
                            // on every other sent row.
                            messageMarker.visibility =
                                if (holder.bindingAdapterPosition == 0) View.VISIBLE else View.GONE
                        }
                        // Starting a ChangeBounds transition on the icon's parent before its
                        // visibility changes lets the parent animate the layout shift when the
                        // failed icon appears or disappears.
                        ivMessageFailed.apply {
                            val transition = ChangeBounds()
                            TransitionManager.beginDelayedTransition(
                                (parent as ViewGroup),
                                transition
                            )
                            // Only status 2 shows the failed icon; any other value, including
                            // unknown ones, hides it.
                            visibility = when (message.status) {
                                2 -> {
                                    View.VISIBLE
                                }

                                else -> {
                                    View.GONE
                                }
                            }
                        }
                        // Like the receipt marker, the timestamp is visible only on the row at
                        // position 0, though its text and description are always set.
                        timestamp.apply {
                            this.visibility =
                                if (holder.bindingAdapterPosition == 0) View.VISIBLE else View.GONE
                            contentDescription = message.createdAt
                            text = message.createdAt
                        }
                        // The assignment button shows only for an AssignmentUI association with a
                        // non-empty id and then gets a MessageClickListener with code 1; any other
                        // association hides it.
                        when (message.associationUI) {
                            is AssociationUI.AssignmentUI -> {
                                assignmentBtn.apply {
                                    this.visibility =
                                        if ((message.associationUI as AssociationUI.AssignmentUI).id.isNotEmpty()) View.VISIBLE else View.GONE
                                    setOnClickListener(
                                        MessageClickListener(
                                            holder.adapter,
                                            message,
                                            1
                                        )
                                    )
                                }
                            }

                            else -> assignmentBtn.visibility = View.GONE
                        }
                        tvStatus.apply {
                            // 1 = sending, 2 = failed
                            when (message.status) {
                                // Statuses 1 and 2 share the visible label, and the nested whens
                                // pick the details; every other status hides the label.
                                1, 2 -> {
                                    visibility = View.VISIBLE
                                    // The text colour is chosen from the colorOnSurface attribute
                                    // for status 1 and from colorError for status 2.
                                    setTextColor(
                                        when (message.status) {
                                            1 -> android.support.v4.media.session.c_2.P(context, R.attr.colorOnSurface)
                                            else -> android.support.v4.media.session.c_2.P(context, R.attr.colorError)
                                        }
                                    )
                                    text = context.getString(
                                        when (message.status) {
                                            1 -> R.string.sending
                                            else -> R.string.tap_to_send_again_label
                                        }
                                    )
                                    // The warning icon is only put at the start of the label for
                                    // status 2; status 1 passes null, which also clears any icon
                                    // left by a recycled row.
                                    val warningIcon = Drawables.getDrawable(
                                        context,
                                        R.drawable.ic_warning_16
                                    )
                                    setCompoundDrawablesWithIntrinsicBounds(
                                        when (message.status) {
                                            1 -> null
                                            else -> warningIcon
                                        }, null, null, null
                                    )
                                }

                                else -> {
                                    visibility = View.GONE
                                }
                            }
                            // The label always gets a MessageClickListener with code 2, even while
                            // it is hidden.
                            setOnClickListener(
                                MessageClickListener(
                                    holder.adapter,
                                    message,
                                    2
                                )
                            )
                        }
                        // The bubble hides when trimmed content is empty; its click handler also
                        // gets the receipt flag and the holder along with the message.
                        card.apply {
                            visibility =
                                if (message.content.trim().isNotEmpty()) View.VISIBLE else View.GONE
                            setOnClickListener(
                                MessageStatusClickListener(
                                    message,
                                    holder,
                                    featureEnabled,
                                    holder.adapter
                                )
                            )
                        }
                        // Only broadcasts restyle the sent bubble; there is no branch here that
                        // restores the default background for other types.
                        if (message.messageType === MessageType.MESSAGE_TYPE_BROADCAST) {
                            card.setCardBackgroundColor(
                                card.context.getColor(
                                    R.color.primaryWhite
                                )
                            )
                            card.background =
                                Drawables.getDrawable(
                                    card.context, R.drawable.card_broadcast
                                )
                        }

                        // Same PBIS handling as received rows: the note card shows only for a
                        // PbisNoteUI association, which also makes the cast safe.
                        val isPbis = message.associationUI is AssociationUI.PbisNoteUI
                        pbisCard.visibility = if (isPbis) View.VISIBLE else View.GONE
                        if (isPbis) {
                            pbisCard.setCardBackgroundColor(pbisCard.context.getColor(R.color.primaryWhite))
                            notesContent.text =
                                (message.associationUI as AssociationUI.PbisNoteUI).note
                        }
                        // Visibility is set on every bind, even when the list is empty.
                        rvAttachments.visibility =
                            if (message.messageAttachments.isEmpty()) View.GONE else View.VISIBLE
                        // Sent attachments use END gravity, while received attachments use START.
                        if (message.messageAttachments.isNotEmpty()) {
                            val divider = ItemSpacingDecoration()
                            val attachmentsAdapter = AttachmentsAdapter(
                                holder.adapter.viewModel,
                                message,
                                MessageGravity.END,
                                holder.adapter.listener,
                                holder.adapter.playerAdapter,
                                holder.adapter.audioHolder
                            )
                            rvAttachments.addItemDecoration(divider)
                            rvAttachments.adapter = attachmentsAdapter
                            attachmentsAdapter.submitList(
                                message.messageAttachments,
                            )
                        }
                        // A fresh ConstraintSet is filled from the current root only for failed
                        // messages (status 2) and then written back, which moves the failed icon
                        // and the status label next to whatever shows the message.
                        val mSet = ConstraintSet()
                        if (message.status == 2) {
                            with(mSet) {
                                clone(root)
                                // With no text the bubble is hidden, so the icon is tied to the
                                // attachments list: it is centred on the list's top and bottom and
                                // pinned to the parent's end, and the status label sits below the
                                // list.
                                if (message.content.isEmpty()) {
                                    connect(
                                        ivMessageFailed.id,
                                        ConstraintSet.BOTTOM,
                                        rvAttachments.id,
                                        ConstraintSet.BOTTOM,
                                        0
                                    )
                                    connect(
                                        ivMessageFailed.id,
                                        ConstraintSet.END,
                                        ConstraintLayout.LayoutParams.PARENT_ID,
                                        ConstraintSet.END,
                                        0
                                    )
                                    connect(
                                        ivMessageFailed.id,
                                        ConstraintSet.TOP,
                                        rvAttachments.id,
                                        ConstraintSet.TOP,
                                        0
                                    )
                                    // The attachments end 14 pixels before the failed icon,
                                    // because the margin passed to connect is in pixels, so the
                                    // icon never overlaps the list.
                                    connect(
                                        rvAttachments.id,
                                        ConstraintSet.END,
                                        ivMessageFailed.id,
                                        ConstraintSet.START,
                                        14
                                    )
                                    connect(
                                        tvStatus.id,
                                        ConstraintSet.END,
                                        rvAttachments.id,
                                        ConstraintSet.START,
                                        0
                                    )
                                    connect(
                                        tvStatus.id,
                                        ConstraintSet.TOP,
                                        rvAttachments.id,
                                        ConstraintSet.BOTTOM,
                                        0
                                    )
                                } else {
                                    // With text present, the icon is centred vertically on the
                                    // bubble and pinned to the parent's end, and the status label
                                    // starts where the bubble starts and sits just below it.
                                    connect(
                                        ivMessageFailed.id,
                                        ConstraintSet.BOTTOM,
                                        card.id,
                                        ConstraintSet.BOTTOM,
                                        0
                                    )
                                    connect(
                                        ivMessageFailed.id,
                                        ConstraintSet.END,
                                        ConstraintLayout.LayoutParams.PARENT_ID,
                                        ConstraintSet.END,
                                        0
                                    )
                                    connect(
                                        ivMessageFailed.id,
                                        ConstraintSet.TOP,
                                        card.id,
                                        ConstraintSet.TOP,
                                        0
                                    )
                                    connect(
                                        tvStatus.id,
                                        ConstraintSet.START,
                                        card.id,
                                        ConstraintSet.START,
                                        0
                                    )
                                    connect(
                                        tvStatus.id,
                                        ConstraintSet.TOP,
                                        card.id,
                                        ConstraintSet.BOTTOM,
                                        0
                                    )
                                }
                                // The new constraints only take effect on the root once applyTo
                                // runs; changes made before this call have no effect on the
                                // layout.
                                applyTo(root)
                            }
                        }
                        // The info button is hidden but is given a MessageClickListener with code
                        // 3 for this message.
                        bInfo.visibility = View.GONE
                        bInfo.setOnClickListener(
                            MessageClickListener(
                                holder.adapter, message, 3
                            )
                        )
                    }
                }
            }

            is PlaceholderViewHolder -> {
                // A received message that is flagged and hidden shows a placeholder: the avatar's
                // description names the author, and the body explains why the message is hidden.
                getItem(position)?.let { message ->
                    with(holder.binding) {
                        ivFlaggedAvatar.contentDescription =
                            String.format(
                                root.context.getString(R.string.flagged_string),
                                message.createdBy.fullName
                            )
                        // An open, unresolved flag uses the moderator-hidden text, and any other
                        // flag state uses the resolved text; both fill in the date and time from
                        // resolvedAt.
                        if (message.flagDetails.isOpen() && message.flagDetails.isUnresolved()) {
                            body.text = String.format(
                                root.context.getString(R.string.flagged_message_hidden_by_content_moderator_at),
                                DateUtils.formatDate(
                                    message.flagDetails.resolvedAt
                                ),
                                DateUtils.formatTime(message.flagDetails.resolvedAt)
                            )
                        } else {
                            body.text = String.format(
                                root.context.getString(R.string.flagged_message_hidden_resolved_at),
                                DateUtils.formatDate(
                                    message.flagDetails.resolvedAt
                                ),
                                DateUtils.formatTime(message.flagDetails.resolvedAt)
                            )
                        }
                    }

                }
            }

            is DividerViewHolder -> {
                // The same placeholder text logic as for received messages, applied to the current
                // user's own hidden messages.
                getItem(position)?.let { message ->
                    with(holder.binding) {
                        ivFlaggedAvatar.contentDescription =
                            String.format(
                                root.context.getString(R.string.flagged_string),
                                message.createdBy.fullName
                            )
                        // The check for an open, unresolved flag picks the moderator text;
                        // otherwise the resolved text is used, formatted from the same resolvedAt.
                        if (message.flagDetails.isOpen() && message.flagDetails.isUnresolved()) {
                            body.text = String.format(
                                root.context.getString(R.string.flagged_message_hidden_by_content_moderator_at),
                                DateUtils.formatDate(
                                    message.flagDetails.resolvedAt
                                ),
                                DateUtils.formatTime(message.flagDetails.resolvedAt)
                            )
                        } else {
                            body.text = String.format(
                                root.context.getString(R.string.flagged_message_hidden_resolved_at),
                                DateUtils.formatDate(
                                    message.flagDetails.resolvedAt
                                ),
                                DateUtils.formatTime(message.flagDetails.resolvedAt)
                            )
                        }
                    }
                }
            }

        }
    }

    /**
     * Each row kind from getItemViewType has a layout here: 0 received, 1 sent, 3 received hidden,
     * 4 sent hidden, 5 separator. Any other number, such as 2, throws IllegalStateException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        0 -> {
            // Inflating with attachToRoot false is required, since RecyclerView adds the row view
            // to the parent on its own.
            val view = ViewInflater.inflate(parent, R.layout.received_message_list_item, parent, false)
            // Each required child is looked up by id and cast to its expected type; a null result
            // throws a NullPointerException that names the missing resource, so a layout lacking a
            // view fails right here instead of later during binding.
            val bOptions = com.bumptech.glide.c_2.t(R.id.b_options, view) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.b_options))
            val body = com.bumptech.glide.c_2.t(R.id.body, view) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.body))
            val broadcastDivider = com.bumptech.glide.c_2.t(R.id.broadcast_divider, view) as View?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.broadcast_divider))
            val broadcastIndicator = com.bumptech.glide.c_2.t(R.id.broadcast_indicator, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.broadcast_indicator))
            val broadcastIndicatorImage = com.bumptech.glide.c_2.t(R.id.broadcast_indicator_image, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.broadcast_indicator_image))
            val card = com.bumptech.glide.c_2.t(R.id.card, view) as CardView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.card))
            val ivAvatar = com.bumptech.glide.c_2.t(R.id.iv_avatar, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_avatar))
            val ivAvatarUnavailable = com.bumptech.glide.c_2.t(R.id.iv_avatar_unavailable, view) as FrameLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_avatar_unavailable))
            val ivFlaggedIcon = com.bumptech.glide.c_2.t(R.id.iv_flagged_icon, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_flagged_icon))
            val ivGoogleAttribution = com.bumptech.glide.c_2.t(R.id.iv_google_attribution, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_google_attribution))
            val notesContent = com.bumptech.glide.c_2.t(R.id.notesContent, view) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.notesContent))
            val pbisCard = com.bumptech.glide.c_2.t(R.id.pbisCard, view) as CardView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pbisCard))
            val rvAttachments = com.bumptech.glide.c_2.t(R.id.rvAttachments, view) as RecyclerView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvAttachments))
            val timestamp = com.bumptech.glide.c_2.t(R.id.timestamp, view) as TimeAgo?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.timestamp))
            val tvReportedMessageResolved = com.bumptech.glide.c_2.t(R.id.tvReportedMessageResolved, view) as MaterialTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvReportedMessageResolved))
            val tvSenderName = com.bumptech.glide.c_2.t(R.id.tv_sender_name, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_sender_name))
            // The root must be a ConstraintLayout; another root type throws ClassCastException
            // here.
            val root = view as ConstraintLayout
            // The binding takes the views in a fixed order that must match its constructor;
            // received holders also keep this adapter for shared state.
            val binding = ReceivedMessageListItemBinding(
                root, bOptions, body, broadcastDivider, broadcastIndicator,
                broadcastIndicatorImage, card, ivAvatar, ivAvatarUnavailable,
                ivFlaggedIcon, ivGoogleAttribution, notesContent, pbisCard,
                rvAttachments, timestamp, tvReportedMessageResolved, tvSenderName
            )
            MessageViewHolder(
                this, binding
            )
        }

        // The sent layout also needs a ConstraintLayout root, because the failed-message path
        // reshapes it with a ConstraintSet.
        1 -> {
            val view = ViewInflater.inflate(parent, R.layout.sent_message_list_item, parent, false)
            val assignmentBtn = com.bumptech.glide.c_2.t(R.id.assignmentBtn, view) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.assignmentBtn))
            val bInfo = com.bumptech.glide.c_2.t(R.id.b_info, view) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.b_info))
            val body = com.bumptech.glide.c_2.t(R.id.body, view) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.body))
            val card = com.bumptech.glide.c_2.t(R.id.card, view) as CardView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.card))
            val ivMessageFailed = com.bumptech.glide.c_2.t(R.id.iv_message_failed, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_message_failed))
            val root = view as ConstraintLayout
            val messageMarker = com.bumptech.glide.c_2.t(R.id.messageMarker, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.messageMarker))
            val notesContent = com.bumptech.glide.c_2.t(R.id.notesContent, view) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.notesContent))
            val pbisCard = com.bumptech.glide.c_2.t(R.id.pbisCard, view) as CardView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pbisCard))
            val rvAttachments = com.bumptech.glide.c_2.t(R.id.rvAttachments, view) as RecyclerView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvAttachments))
            val timestamp = com.bumptech.glide.c_2.t(R.id.timestamp, view) as TimeAgo?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.timestamp))
            val tvStatus = com.bumptech.glide.c_2.t(R.id.tv_status, view) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_status))
            // root is passed twice, in the first and seventh places, and the binding ends with the
            // number 2.
            val binding = SentMessageListItemBinding(
                root, assignmentBtn, bInfo, body, card, ivMessageFailed, root,
                messageMarker, notesContent, pbisCard, rvAttachments, timestamp,
                tvStatus, 2
            )
            ChatMessageViewHolder(
                this, binding
            )
        }

        // Received hidden messages use their own layout with only a body and an avatar button.
        3 -> {
            val view = ViewInflater.inflate(parent, R.layout.received_message_flagged_hidden_item, parent, false)
            val body = com.bumptech.glide.c_2.t(R.id.body, view) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.body))
            val ivFlaggedAvatar = com.bumptech.glide.c_2.t(R.id.iv_flagged_avatar, view) as FloatingActionButton?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_flagged_avatar))
            val root = view as ConstraintLayout
            PlaceholderViewHolder(
                FlaggedHiddenItemBinding(root, body, ivFlaggedAvatar, 0)
            )
        }

        // Sent hidden messages check the same two views in a separate layout and pass 1 where the
        // received case passes 0.
        4 -> {
            val view = ViewInflater.inflate(parent, R.layout.sent_message_flagged_hidden_item, parent, false)
            val body = com.bumptech.glide.c_2.t(R.id.body, view) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.body))
            val ivFlaggedAvatar = com.bumptech.glide.c_2.t(R.id.iv_flagged_avatar, view) as FloatingActionButton?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_flagged_avatar))
            val root = view as ConstraintLayout
            DividerViewHolder(
                FlaggedHiddenItemBinding(root, body, ivFlaggedAvatar, 1)
            )
        }

        5 -> {
            val view = ViewInflater.inflate(parent, R.layout.unread_separator_list_item, parent, false)
            // The separator's label is only checked to exist and is not kept, since the holder
            // gets just the root and nothing is bound to it.
            if (com.bumptech.glide.c_2.t(R.id.label, view) as AppCompatTextView? == null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.label))
            }
            val root = view as ConstraintLayout
            UnreadSeparatorViewHolder(root)
        }

        else -> throw IllegalStateException()
    }

    /**
     * One item callback is shared by every adapter instance and serves as the diff callback for
     * paging updates.
     */
    companion object {
        /**
         * KindItemCallback is cast to ItemCallback<MessageUI>; the cast cannot be checked at run
         * time because of erasure, so the warning is suppressed.
         */
        @Suppress("UNCHECKED_CAST")
        private val DIFF_CALLBACK = KindItemCallback(11) as androidx.recyclerview.widget.DiffUtil.ItemCallback<MessageUI>
    }
}
