/*
 * Turns paged notification items into rows: onCreateViewHolder inflates the row layout and wraps
 * its three views in a binding, and onBindViewHolder writes an item's message and date into it.
 * The constructor's diff callback decides which rows change.
 */
package notifications.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.ExpandableTextView
import app.staff.KindItemCallback
import app.binding.views.ExpandableRowBinding
import app.notification.ui.NotificationUI

class NotificationsAdapter constructor(
    rvListItemCallback: DiffUtil.ItemCallback<NotificationUI>
) : PagingDataAdapter<NotificationUI, NotificationViewHolder>(rvListItemCallback) {

    /**
     * The cast to NotificationUI is unchecked because of generic erasure, so a type mismatch would
     * show up only when the callback runs.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        val diffCallback = KindItemCallback(5) as DiffUtil.ItemCallback<NotificationUI>
    }


    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for placeholders that are not loaded yet, and such rows keep
        // whatever the recycled views already show.
        item?.let {
            with(holder.binding) {
                textContainer.setExpandableText(item.message)
                captionView.text = item.date
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val layoutView = LayoutInflater.from(parent.context).inflate(
            R.layout.notifications_list_item, parent, false
        )
        // missingId tracks the view being looked up at each step, so the exception names the first
        // view that was not found; for example, if tv_description is absent, the message names
        // tv_description.
        var missingId = R.id.tv_date
        val captionView = layoutView.findViewById<TextView>(R.id.tv_date)
        if (captionView != null) {
            missingId = R.id.tv_description
            val textContainer = layoutView.findViewById<ExpandableTextView>(R.id.tv_description)
            if (textContainer != null) {
                missingId = R.id.view_vertical_line
                val verticalLineView = layoutView.findViewById<View>(R.id.view_vertical_line)
                if (verticalLineView != null) {
                    // This is reached only when all three views exist; the root is cast to
                    // ConstraintLayout and throws ClassCastException if the layout's root is
                    // another type.
                    val binding = ExpandableRowBinding(
                        layoutView as ConstraintLayout,
                        captionView,
                        textContainer,
                        verticalLineView
                    )
                    return NotificationViewHolder(binding)
                }
            }
        }
        // The layout lacks one of the views the binding needs
        throw NullPointerException(
            "Missing required view with ID: " + layoutView.resources.getResourceName(missingId)
        )
    }
}
