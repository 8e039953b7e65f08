/*
 * Keeps a row's view binding and its owning adapter for binding and click handling.
 */
package announcement.center

import androidx.recyclerview.widget.RecyclerView
import app.binding.views.ScreenBinding

internal class AnnouncementViewHolder(
    val adapter: AnnouncementAdapter,
    val binding: ScreenBinding
) : RecyclerView.ViewHolder(binding.root)
