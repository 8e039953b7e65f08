/*
 * Row view holder built on a message item binding's root, keeping the binding and the adapter as
 * listener.
 */
package app.notification.messages

import androidx.recyclerview.widget.RecyclerView.ViewHolder as v0_2
import com.branelor.notification.center.databinding.ItemNotificationCenterMessageBinding

internal class MessageViewHolder(
    val listener: NotificationMessageAdapter,
    val binding: ItemNotificationCenterMessageBinding
) : v0_2(binding.root)
