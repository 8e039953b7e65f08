// Stands in for media3-ui's PlayerControlView.SettingViewHolder (private there) as ClickDispatcher 14 names it.
package playercontrols

import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView

class SettingsItemHolder(val holder: RecyclerView.ViewHolder) {
    fun itemPosition(): Int = holder.bindingAdapterPosition
    val controlView: PlayerControlView get() = outerControlView(holder)
}
