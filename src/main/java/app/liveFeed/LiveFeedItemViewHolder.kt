/*
 * Holds one live feed row: the constructor resolves each required child view by id into a
 * ContentCardBinding and fails at once with the missing view's resource name, and bindItem then
 * fills those views from a LiveFeedItem. Attachments are shown either as one rounded,
 * center-cropped image or as a carousel, and a tap on either reports the item and the attachment's
 * index through the callback the adapter passes in. Avatar, author, time and status are set on
 * every bind.
 */
package app.livefeed

import adapters.BaseViewHolder
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.attachments.CarouselAdapter
import app.binding.ContentCardBinding
import app.models.LiveFeedItem
import app.ui.loadInitialsAvatar
import app.utils.isSingleImage
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.ExpandableTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.carousel.CarouselLayoutManager

// The live feed item's views in the shared binding class, as the constructor below fills it (variant 9)
private val ContentCardBinding.attachmentsCarouselRecyclerView get() = primaryButton as RecyclerView
private val ContentCardBinding.attachmentsView get() = secondaryButton as LinearLayout
private val ContentCardBinding.singleImageView get() = quaternaryButton as ImageView

class LiveFeedItemViewHolder(parent: View) : BaseViewHolder(parent) {

    /**
     * The binding's fields have generic names and are cast back to concrete view types in
     * bindItem, so the argument order in the ContentCardBinding call below decides which view each
     * cast receives.
     */
    private val binding: ContentCardBinding

    init {
        // Views are looked up one at a time so that a missing one can be reported by its id
        var missingId = R.id.attachments_carousel_recycler_view
        val bound = run bind@{
            val carousel = c_2.t(R.id.attachments_carousel_recycler_view, parent) as RecyclerView?
                ?: return@bind null
            missingId = R.id.attachments_view
            val attachmentsView = c_2.t(R.id.attachments_view, parent) as LinearLayout?
                ?: return@bind null
            missingId = R.id.iv_live_feed_list_item_avatar
            val avatarView = c_2.t(R.id.iv_live_feed_list_item_avatar, parent) as ImageView?
                ?: return@bind null
            // The root is cast rather than looked up, so a parent that is not a ConstraintLayout
            // throws ClassCastException instead of the missing-view error.
            val rootView = parent as ConstraintLayout
            missingId = R.id.single_image_view
            val singleImageView = c_2.t(R.id.single_image_view, parent) as ImageView?
                ?: return@bind null
            missingId = R.id.tv_live_feed_list_item_author
            val authorView = c_2.t(R.id.tv_live_feed_list_item_author, parent) as TextView?
                ?: return@bind null
            missingId = R.id.tv_live_feed_list_item_status
            val statusView = c_2.t(R.id.tv_live_feed_list_item_status, parent) as ExpandableTextView?
                ?: return@bind null
            missingId = R.id.tv_live_feed_list_item_time_ago
            val timeAgoView = c_2.t(R.id.tv_live_feed_list_item_time_ago, parent) as TextView?
                ?: return@bind null
            ContentCardBinding(
                rootView,
                carousel,
                attachmentsView,
                avatarView,
                singleImageView,
                authorView,
                statusView,
                timeAgoView,
                9
            )
        }
        // For example, if tv_live_feed_list_item_status is absent, missingId holds that id and the
        // message ends with its full resource name.
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + parent.resources.getResourceName(missingId)
        )
    }

    fun bindItem(item: LiveFeedItem, action: (LiveFeedItem, Int) -> Unit) {
        // Visibility is set both ways in every branch because a recycled holder keeps whatever
        // state the previous item left.
        if (item.attachments.isNotEmpty()) {
            binding.attachmentsView.isVisible = true
            val isSingleImage = item.attachments.isSingleImage()
            val singleImageView = binding.singleImageView
            val carousel = binding.attachmentsCarouselRecyclerView
            if (isSingleImage) {
                carousel.isVisible = false
                singleImageView.isVisible = true
                singleImageView.contentDescription = item.attachments.first().altText
                Glide.with(singleImageView)
                    .load(item.attachments.first().url)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(android.support.v4.media.session.c_2.x(8))
                    )
                    .into(singleImageView)
                // A single image always reports attachment index 0.
                singleImageView.setOnClickListener {
                    action.invoke(item, 0)
                }
            } else {
                singleImageView.isVisible = false
                // A new CarouselAdapter is built on each bind; indexOf maps the tapped attachment
                // back to its position, giving the first match when equal attachments repeat and
                // -1 when it is not in the list.
                carousel.adapter = CarouselAdapter { attachment -> action.invoke(item, item.attachments.indexOf(attachment)) }.apply {
                    submitList(item.attachments)
                }
                carousel.layoutManager = CarouselLayoutManager()
                carousel.isVisible = true
            }
        } else {
            // Only the container is hidden here; the single image and the carousel keep their last
            // state inside it.
            binding.attachmentsView.isVisible = false
        }
        (binding.tertiaryButton as ImageView).apply {
            contentDescription = item.author
            loadInitialsAvatar(
                item.avatarUrl,
                item.author
            )
        }
        (binding.actionButton as TextView).apply {
            contentDescription = item.author
            // The text is copied from the content description set just above, so both show the
            // author.
            text = contentDescription
        }
        (binding.footerView as TextView).apply {
            contentDescription = item.timeAgo
            text = contentDescription
        }
        (binding.headerView as ExpandableTextView).apply {
            contentDescription = item.status
            setExpandableText(contentDescription)
        }
    }

}
