/*
 * Binds paged announcement items into card rows of a RecyclerView. onCreateViewHolder inflates the
 * item layout, looks up each required child by ID and wraps them in a ScreenBinding held by an
 * AnnouncementViewHolder. onBindViewHolder later fills that binding from the AnnouncementUI at the
 * given position. Paging compares list versions through the companion's diffCallback, which is why
 * that callback must exist before any instance does. Each bind also attaches a new
 * MultiActionClickListener carrying the adapter, the current item and the holder.
 */
package announcement.center

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.views.ScreenBinding
import app.callbacks.MultiActionClickListener
import app.notificationcenter.NotificationCenterViewModel
import app.staff.KindItemCallback
import app.ui.loadInitialsAvatar
import app.util.isPositive
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.TimeAgo
import com.branelor.notification.center.ui.models.AnnouncementUI
import com.branelor.notification.center.ui.models.WardUI
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import android.widget.ImageView

internal class AnnouncementAdapter(
    val viewModel: NotificationCenterViewModel
) : PagingDataAdapter<AnnouncementUI, RecyclerView.ViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns AnnouncementViewHolder and
        // ignores viewType.
        val invokeViewHolder = holder as AnnouncementViewHolder

        // getItem returns null for a Paging placeholder, and in that case nothing in the row is
        // rebound.
        getItem(position)?.let { item: AnnouncementUI ->
            invokeViewHolder.binding.let { invokeBinding: ScreenBinding ->
                (invokeBinding.fourthView as ImageView).loadInitialsAvatar(
                    name = item.author.avatarUrl,
                    initials = item.author.fullName
                )
                invokeBinding.fourthView.contentDescription = item.author.fullName
                (invokeBinding.listView as TextView).let { textView: TextView ->
                    textView.text = item.author.fullName
                    textView.contentDescription = item.author.fullName
                }
                (invokeBinding.holder as TimeAgo).let { timeAgo: TimeAgo ->
                    timeAgo.text = item.publishedAt
                    timeAgo.contentDescription = item.publishedAt
                }
                invokeBinding.titleView.let { textView: TextView ->
                    textView.isVisible = item.attachmentCount.isPositive()
                    // The count is passed twice, once to pick the plural form and once as the
                    // format argument, so 1 and 3 attachments use different strings; the label is
                    // shown only when isPositive holds for the count.
                    textView.text = textView.resources.getQuantityString(
                        R.plurals.attachment_count, item.attachmentCount,
                        item.attachmentCount
                    )
                }
                // This view is visible only while the item's seen flag is false.
                invokeBinding.extraView.let { view: View ->
                    view.isVisible = !item.seen
                }

                val studentCount = item.wards.size
                (invokeBinding.firstView as Chip).let { chip1: Chip ->
                    chip1.text = invokeViewHolder.itemView.context.getString(
                        R.string.current_class, item.className
                    )
                }
                // The student chip is filled from the first ward only when the ward list is
                // non-empty.
                item.wards.firstOrNull()?.let { student: WardUI ->
                    (invokeBinding.thirdView as Chip).let { chip3: Chip ->
                        chip3.text = invokeViewHolder.itemView.context.getString(
                            R.string.current_student, student.firstName
                        )
                    }
                }
                (invokeBinding.secondView as Chip).let { chip2: Chip ->
                    chip2.isVisible = item.wards.size > 1
                    // With three wards the chip is shown and receives "2" (3 - 1); with one ward
                    // it is hidden, though its text is still set.
                    chip2.text = chip2.resources.getString(R.string.more_students, (studentCount - 1).toString())
                }
                (invokeBinding.footerView as TextView).let { textView: TextView ->
                    textView.text = Html.fromHtml(item.content, Html.FROM_HTML_MODE_COMPACT)
                }
                // A new listener is set on every bind so that a click refers to the item now shown
                // in this recycled row.
                invokeBinding.root.setOnClickListener(
                    MultiActionClickListener(
                        invokeViewHolder.adapter,
                        item,
                        invokeViewHolder,
                        8
                    )
                )
            }
        }
    }

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches item views
     * itself, and the root is cast to MaterialCardView, so the layout's root must be one.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = LayoutInflater.from(parent.context)
        .inflate(R.layout.items_notification_center_announcements, parent, false).let { view: View ->
            AnnouncementViewHolder(
                this, ScreenBinding(
                    view as MaterialCardView,
                    view.requireChild(R.id.chip_class),
                    view.requireChild(R.id.chip_more_student),
                    view.requireChild(R.id.chip_student),
                    view.requireChild(R.id.iv_avatar),
                    view.requireChild(R.id.tv_announcement_status),
                    view.requireChild(R.id.tv_attachment),
                    view.requireChild(R.id.tv_author),
                    view.requireChild(R.id.tv_badge),
                    view.requireChild(R.id.tv_date)
                )
            )
        }

    // Looks up a child of the inflated item layout and fails with the view binding message when it is missing.
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    companion object {
        // The argument selects which item kind the shared callback compares.
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val diffCallback = KindItemCallback(7) as DiffUtil.ItemCallback<AnnouncementUI>
    }
}
