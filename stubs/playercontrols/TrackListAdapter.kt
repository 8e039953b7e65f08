// Stands in for media3-ui's PlayerControlView track selection adapters (private there) as ClickDispatcher 13 and 15
// name them: [adapter] is one of them, [controlView] the control view that owns it.
package playercontrols

import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView

class TrackListAdapter(val adapter: RecyclerView.Adapter<*>) {
    val controlView: PlayerControlView get() = outerControlView(adapter)
}

/** The PlayerControlView an inner object of it belongs to. */
internal fun outerControlView(inner: Any): PlayerControlView =
    inner.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(inner) as PlayerControlView
