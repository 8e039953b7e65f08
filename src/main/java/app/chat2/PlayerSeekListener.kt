/*
 * Drives the record-audio fragment's SeekBar. Every progress change redraws the time label, and a
 * user drag pauses the player while the play toggle is checked. Releasing the thumb seeks to the
 * last user position and resumes if the toggle is still checked.
 */
package app.chat2

import android.widget.SeekBar
import com.branelor.chat.ui.RecordAudioMessageFragment

class PlayerSeekListener(
    private val fragment: RecordAudioMessageFragment
) : SeekBar.OnSeekBarChangeListener {
    private var progress = 0

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val binding = fragment.binding
        // A progress of 0 makes the label show the bar's max instead.
        val progressCopy = if (progress > 0) progress else seekBar?.max ?: 0
        val h = if ((progressCopy / 3600000) < 0) 0 else progressCopy / 3600000
        val m = if ((progressCopy % 3600000) / 60000 < 0) 0 else (progressCopy % 3600000) / 60000
        val s = if ((progressCopy % 3600000) % 60000 / 1000 < 0) 0 else (progressCopy % 3600000) % 60000 / 1000

        // For example, 3725000 ms gives h=1, m=2, s=5 and the text "1:02:05", while 65000 ms gives
        // "01:05".
        binding.timeText.text = "${if (h > 0) "$h:" else ""}${
            if (m < 10) "0$m:" else
                "$m:"
        }${if (s < 10) "0$s" else "$s"}"

        if (fromUser) {
            // Only user drags store the position that onStopTrackingTouch later seeks to.
            this.progress = progress
            (fragment.playerAdapter.takeIf { fragment.binding.playToggle.isChecked })?.pausePlayback()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        fragment.viewModel.isSeeking.value = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        fragment.viewModel.isSeeking.value = false
        val mediaPlayer = fragment.playerAdapter.mediaPlayer
        mediaPlayer?.seekTo(progress)
        fragment.playerAdapter.takeIf { fragment.binding.playToggle.isChecked }?.resumePlayback()
    }
}
