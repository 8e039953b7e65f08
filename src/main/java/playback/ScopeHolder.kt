package playback

import android.widget.SeekBar
import kotlinx.coroutines.flow.MutableStateFlow
import player.AudioPlayerAdapter

/**
 * Follows the audio attachment playing in a message (AudioPlayToggleListener): the row's seek bar and [progress]
 * take its position (ms, the seek bar's unit, as AudioSeekBarListener seeks with it); when it ends both go back to
 * the start and [onCompleted] runs.
 */
class ScopeHolder(
    private val seekBar: SeekBar,
    private val progress: MutableStateFlow<Int>,
    private val onCompleted: () -> Unit,
) : AudioPlayerAdapter.PlaybackListener {

    override fun onProgress(positionMs: Int, durationMs: Int) {
        seekBar.max = durationMs
        seekBar.progress = positionMs
        progress.value = positionMs
    }

    override fun onCompleted() {
        seekBar.progress = 0
        progress.value = 0
        onCompleted.invoke()
    }
}
