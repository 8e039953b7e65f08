package audio

import android.widget.SeekBar
import kotlinx.coroutines.flow.MutableStateFlow
import player.AudioPlayerAdapter

/**
 * Follows the playing recording (RecordAudioMessageFragment): its position in whole seconds goes to [progress]
 * (the seek bar counts seconds); once it ends the bar goes back to the start and [onCompleted] runs.
 */
class SeekBarObserver(
    private val seekBar: SeekBar,
    private val progress: MutableStateFlow<Int>,
    private val onCompleted: () -> Unit
) : AudioPlayerAdapter.PlaybackListener {

    override fun onProgress(positionMs: Int, durationMs: Int) {
        progress.value = positionMs / 1000
    }

    override fun onCompleted() {
        progress.value = 0
        seekBar.progress = 0
        onCompleted.invoke()
    }
}
