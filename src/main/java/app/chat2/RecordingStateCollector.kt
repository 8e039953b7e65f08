/*
 * Adapts a recording flag into a suspend callback that swaps the dialog text, so a flow of
 * booleans can drive the dialog directly.
 */
package app.chat2

import androidx.core.view.isVisible
import com.branelor.chat.ui.RecordAudioMessageFragment
import com.branelor.chippewahillsmi.R

class RecordingStateCollector(private val fragment: RecordAudioMessageFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isRecording: Boolean) = update(isRecording)

    fun update(isRecording: Boolean) = fragment.binding.run {
        dialogMessage.setText(
            if (isRecording) R.string.recorder_recording_dialog_message
            else R.string.recorder_record_dialog_message
        )
        // Timer visibility follows the flag exactly, so a later false hides it again.
        audioRecordTimer.isVisible = isRecording
    }
}
