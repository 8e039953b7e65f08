package callbacks

import android.widget.ToggleButton
import app.binding.ContentCardBinding

/**
 * A row's callback on its binding ([kind] selects it). 13: an audio attachment finished playing: its play toggle
 * (the audio row's secondaryButton) goes back to "play".
 */
class BindingCallback(private val kind: Int, private val binding: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> ((binding as ContentCardBinding).secondaryButton as ToggleButton).isChecked = false
            else -> throw IllegalArgumentException("No binding callback of kind $kind")
        }
    }
}
