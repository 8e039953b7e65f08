/*
 * Binds a message's attachments into a RecyclerView list, with one of three row layouts per item:
 * image, audio or document. getItemViewType returns a layout resource id, onCreateViewHolder turns
 * that id into a holder with its binding, and onBindViewHolder fills the holder according to its
 * runtime class. Each holder keeps a reference to the adapter that created it, and binding reads
 * that adapter's gravity, message flag state and the view model's current room user. Click, seek
 * and toggle listeners are built with the adapter, the holder or the item.
 */
package app.attachments.ui

import adapters.BaseListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import app.binding.ContentCardBinding
import app.binding.ListItemBinding
import app.chat2.MessagesThreadViewModel
import media.AudioHolder
import app.staff.KindItemCallback
import callbacks.KindBlock
import androidx.core.content.ContextCompat as ColorCompat
import constraints.ConstraintClearer
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.TimeAgo
import com.google.android.material.button.MaterialButton
import com.launchdarkly.sdk.android.E_2
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation as TransformationWrapper
import app.auth.countryselector.AppUtils as FileTypeIcons
import app.attachments.ActionClickListener as ItemClickListener
import com.bumptech.glide.Glide
import player.AudioPlayerAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop as ImageCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ToggleButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import inflation.ViewInflater

/**
 * Gravity, message and viewModel are fixed for each adapter, and rows read them through
 * holder.adapter, so all rows from one adapter take the same END branch and show the same flag
 * state.
 */
class AttachmentsAdapter(val viewModel: MessagesThreadViewModel, val message: MessageUI, val gravity: MessageGravity, val listener: MessagesThreadFragment, val playerAdapter: AudioPlayerAdapter, val audioStatus: AudioHolder,) : BaseListAdapter<AttachmentUI, BaseViewHolder>(DIFF_CALLBACK) {
    // Read by the rows' click handling (ActionClickListener cases 14-16).
    public override fun getItem(position: Int): AttachmentUI = super.getItem(position)

    /**
     * Layout ids double as view types so onCreateViewHolder can switch on the same constants; e.g.
     * an item with ordinal 3 gets message_audio_attachment_list_item.
     */
    override fun getItemViewType(position: Int): Int {
        // ordinal 2 is an image, 3 is audio; anything else is shown as a document
        return when (getItem(position).attachmentType.ordinal) {
            2 -> R.layout.message_image_attachment_list_item
            3 -> R.layout.message_audio_attachment_list_item
            else -> R.layout.message_document_attachment_list_item
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type, so a holder from the fallback
     * branch of onCreateViewHolder is bound as an image row, and a holder of any other class is
     * left as it was.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        val currentItem = getItem(position)

        when(holder) {
            is ConstraintAttachmentViewHolder -> {

                val currentAttachmentUi = currentItem
                holder.apply {
                    val binding = this.binding
                    val adapter = this.adapter
                    // KindBlock kind 9 runs on this holder with a fresh ConstraintClearer only for
                    // END rows. The flag icon below needs both message.isFlagged and isFlagVisible
                    // for the user id from viewModel.roomsUser(), the same test used in the other
                    // two branches.
                    if (adapter.gravity == MessageGravity.END) {
                        KindBlock(9, holder).invoke(ConstraintClearer())
                    }

                    (binding.ivFlaggedIcon as ImageView).visibility =
                        if (adapter.message.isFlagged && adapter.message.flagDetails.isFlagVisible(adapter.viewModel.roomsUser().value.userId)) View.VISIBLE else View.GONE
                    (binding.timestamp as TimeAgo).visibility = View.GONE

                    val altText = currentAttachmentUi.altText
                    (binding.captionView as ImageView).let { image ->
                        image.contentDescription = altText
                        image.layout(0, 0, 0, placeholderHeight)
                        val imageUrl = currentAttachmentUi.url
                        val thumbnailUrl = currentAttachmentUi.thumbnail

                        // One RoundedCorners instance is shared by the thumbnail and the full
                        // request, for bitmap and GIF results alike, so every stage of the load
                        // shows the same corner radius.
                        val radii = RoundedCorners(android.support.v4.media.session.c_2.x(8))

                        // Glide shows the thumbnail request's result until the full image at url
                        // arrives; each request crops with CenterCrop before rounding, because the
                        // transforms run in the order given.
                        val fullImageRequest = Glide.with(image.context)
                            .load(imageUrl)
                            .transform(ImageCrop(), radii)
                            .thumbnail(
                                Glide.with(image.context)
                                    .load(thumbnailUrl)
                                    .optionalTransform(GifDrawable::class.java, TransformationWrapper(radii))
                                    .transform(ImageCrop(), radii)
                            )
                            .optionalTransform(GifDrawable::class.java, TransformationWrapper(radii))

                        E_2.s(image.context, R.drawable.ic_upload_file)
                        fullImageRequest.error(null as android.graphics.drawable.Drawable?)
                            .into(image)

                        // Image rows use ActionClickListener case 16, document rows case 15 and
                        // audio rows case 14, each built with the adapter and the holder.
                        image.setOnClickListener(ItemClickListener(16, adapter, holder))
                    }

                    // bOptionsSent is hidden in every image row, yet it still gets a kind-3
                    // listener below, so it reacts only if it is made visible elsewhere.
                    val optionsSent = binding.bOptionsSent as MaterialButton
                    optionsSent.visibility = View.GONE

                    (binding.buttonOptions as MaterialButton).setOnClickListener(
                        AttachmentOptionsClickListener(adapter, currentAttachmentUi, 2)
                    )
                    // AttachmentOptionsClickListener kinds per button: 0 for audio options, 1 for
                    // document options, and 2 and 3 for the image row's two option buttons.
                    optionsSent.setOnClickListener(AttachmentOptionsClickListener(adapter, currentAttachmentUi, 3))
                }
            }
            is AttachmentViewHolder -> {

                val currentAttachmentUi = currentItem
                val binding = holder.binding
                (binding.headerView as TimeAgo).apply {
                    visibility = View.GONE
                    contentDescription = currentAttachmentUi.createdAt
                    text = currentAttachmentUi.createdAt
                }

                (binding.footerView as TextView).text = currentAttachmentUi.fileName
                val adapter = holder.adapter
                val primaryButton = binding.primaryButton as MaterialButton
                primaryButton.setOnClickListener(AttachmentOptionsClickListener(adapter, currentAttachmentUi, 1))

                // END rows recolour the card to purple20 and hide the options button. No else
                // branch restores the colour or the visibility, which relies on every row of this
                // adapter sharing one gravity.
                if (adapter.gravity == MessageGravity.END) {
                    val parentColor = ColorCompat.getColor(binding.layout.context, R.color.purple20)
                    (binding.secondaryButton as CardView).setCardBackgroundColor(parentColor)
                    primaryButton.visibility = View.GONE
                }

                (binding.tertiaryButton as ConstraintLayout).setOnClickListener(ItemClickListener(15, adapter, holder))

                (binding.actionButton as ImageView).visibility =
                    if (adapter.message.isFlagged && adapter.message.flagDetails.isFlagVisible(adapter.viewModel.roomsUser().value.userId)) View.VISIBLE else View.GONE

                val fileTypeIcon = binding.quaternaryButton as ImageView
                fileTypeIcon.contentDescription = currentAttachmentUi.mimeType
                FileTypeIcons.setAttachmentIcon(fileTypeIcon, currentAttachmentUi)
            }
            is AudioAttachmentViewHolder -> {
                // Audio rows wire four inputs: options (kind 0), a LinearLayout tap (case 14),
                // seek bar changes and the play toggle. Only the toggle listener also receives the
                // item.
                val currentAttachmentUi = currentItem
                val binding = holder.binding
                (binding.footerView as TimeAgo).apply {
                    visibility = View.GONE
                    contentDescription = currentAttachmentUi.createdAt
                    text = currentAttachmentUi.createdAt
                }

                val adapter = holder.adapter
                val primaryButton = binding.primaryButton as MaterialButton
                primaryButton.setOnClickListener(AttachmentOptionsClickListener(adapter, currentAttachmentUi, 0))

                if (adapter.gravity == MessageGravity.END) {
                    val parentColor = ColorCompat.getColor(binding.layout.context, R.color.purple20)
                    (binding.quaternaryButton as CardView).setCardBackgroundColor(parentColor)
                    primaryButton.visibility = View.GONE
                }

                (binding.actionButton as LinearLayout).setOnClickListener(ItemClickListener(14, adapter, holder))

                (binding.headerView as ImageView).visibility =
                    if (adapter.message.isFlagged && adapter.message.flagDetails.isFlagVisible(adapter.viewModel.roomsUser().value.userId)) View.VISIBLE else View.GONE

                (binding.tertiaryButton as SeekBar).setOnSeekBarChangeListener(AudioSeekBarListener(adapter, holder))

                (binding.secondaryButton as ToggleButton).setOnCheckedChangeListener(
                    AudioPlayToggleListener(currentAttachmentUi, adapter, holder)
                )
            }
        }
    }

    /**
     * Builds the holder for a layout id from getItemViewType. Image rows and any unknown id use
     * ListItemBinding. Document and audio rows are inflated through ViewInflater, and their child
     * views are looked up one by one; a missing view throws a NullPointerException that names its
     * resource.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder {
        // Unknown ids fall back to the image layout instead of failing, and onBindViewHolder then
        // binds the holder as an image row.
        when(viewType) {
            R.layout.message_image_attachment_list_item -> {
                val binding = ListItemBinding.inflateMessageImageAttachment(
                    LayoutInflater.from(parent.context),
                    parent
                )

                return ConstraintAttachmentViewHolder(this, binding)
            }
            R.layout.message_document_attachment_list_item -> {
                val view = ViewInflater.inflate(parent, R.layout.message_document_attachment_list_item, parent, false)
                // missingView only builds the exception; each lookup throws it through the elvis,
                // with a message ending in the resource name, such as :id/card.
                fun missingView(id: Int) =
                    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                // Casting to a nullable type lets a null lookup reach the elvis and its
                // NullPointerException, while a view of the wrong class fails with
                // ClassCastException.
                val bOptions = com.bumptech.glide.c_2.t(R.id.b_options, view) as MaterialButton?
                    ?: throw missingView(R.id.b_options)
                val card = com.bumptech.glide.c_2.t(R.id.card, view) as CardView?
                    ?: throw missingView(R.id.card)
                val container = com.bumptech.glide.c_2.t(R.id.container, view) as ConstraintLayout?
                    ?: throw missingView(R.id.container)
                val ivFileType = com.bumptech.glide.c_2.t(R.id.iv_file_type, view) as ImageView?
                    ?: throw missingView(R.id.iv_file_type)
                val ivFlaggedIcon = com.bumptech.glide.c_2.t(R.id.iv_flagged_icon, view) as ImageView?
                    ?: throw missingView(R.id.iv_flagged_icon)
                val timestamp = com.bumptech.glide.c_2.t(R.id.timestamp, view) as TimeAgo?
                    ?: throw missingView(R.id.timestamp)
                val tvFileName = com.bumptech.glide.c_2.t(R.id.tv_file_name, view) as TextView?
                    ?: throw missingView(R.id.tv_file_name)

                // The document binding takes the root, seven views and a trailing 4, while the
                // audio branch calls ContentCardBinding with the root and seven views only.
                val binding = ContentCardBinding(
                    view as ConstraintLayout,
                    bOptions,
                    card,
                    container,
                    ivFileType,
                    ivFlaggedIcon,
                    timestamp,
                    tvFileName,
                    4
                )

                return AttachmentViewHolder(this, binding)
            }
            R.layout.message_audio_attachment_list_item -> {
                val view = ViewInflater.inflate(parent, R.layout.message_audio_attachment_list_item, parent, false)
                fun missingView(id: Int) =
                    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                val playButton = com.bumptech.glide.c_2.t(R.id.audio_play_button, view) as ToggleButton?
                    ?: throw missingView(R.id.audio_play_button)
                val seekBar = com.bumptech.glide.c_2.t(R.id.audio_seek_bar, view) as SeekBar?
                    ?: throw missingView(R.id.audio_seek_bar)
                val bOptions = com.bumptech.glide.c_2.t(R.id.b_options, view) as MaterialButton?
                    ?: throw missingView(R.id.b_options)
                // only checked for presence, the binding does not keep it
                com.bumptech.glide.c_2.t(R.id.b_options_sent, view) as MaterialButton?
                    ?: throw missingView(R.id.b_options_sent)
                val card = com.bumptech.glide.c_2.t(R.id.card, view) as CardView?
                    ?: throw missingView(R.id.card)
                // The root must be a ConstraintLayout or this cast throws. Here container is a
                // LinearLayout, unlike the document layout's ConstraintLayout.
                val root = view as ConstraintLayout
                val container = com.bumptech.glide.c_2.t(R.id.container, view) as LinearLayout?
                    ?: throw missingView(R.id.container)
                val ivFlaggedIcon = com.bumptech.glide.c_2.t(R.id.iv_flagged_icon, view) as ImageView?
                    ?: throw missingView(R.id.iv_flagged_icon)
                val timestamp = com.bumptech.glide.c_2.t(R.id.timestamp, view) as TimeAgo?
                    ?: throw missingView(R.id.timestamp)

                val binding = ContentCardBinding(root, playButton, seekBar, bOptions, card, container, ivFlaggedIcon, timestamp)
                return AudioAttachmentViewHolder(this, binding)
            }
            else -> {
                val binding = ListItemBinding.inflateMessageImageAttachment(
                    LayoutInflater.from(parent.context),
                    parent
                )

                return ConstraintAttachmentViewHolder(this, binding)
            }
        }
    }

    companion object {
        /**
         * Computed once for the class and shared as the initial height of every image row.
         */
        private val placeholderHeight = android.support.v4.media.session.c_2.x(122)

        /**
         * One KindItemCallback with kind 15 is shared by all adapter instances through the
         * BaseListAdapter constructor.
         */
        private val DIFF_CALLBACK = KindItemCallback(15)
    }
}
