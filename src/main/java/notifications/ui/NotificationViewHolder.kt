/*
 * Holds one inflated row's binding so the adapter can fill its views.
 */
package notifications.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.views.ExpandableRowBinding

class NotificationViewHolder(
    val binding: ExpandableRowBinding
) : RecyclerView.ViewHolder(binding.root)
