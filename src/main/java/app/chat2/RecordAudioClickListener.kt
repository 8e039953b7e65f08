/*
 * Click listener for the record-audio dialog; the action number picks what happens. Action 0
 * reports that no file was recorded and dismisses the dialog. Action 1 releases the player, resets
 * the chronometer and launches ClearRecordingLambda. Any other value returns the recorded file if
 * one exists and then dismisses.
 */
package app.chat2

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.viewModelScope
import com.branelor.chat.ui.RecordAudioMessageFragment
import kotlinx.coroutines.launch

class RecordAudioClickListener(val fragment: RecordAudioMessageFragment, val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                fragment.noFileRecorded()
                fragment.dismiss()
            }
            1 -> {
                fragment.playerAdapter.release()
                // Setting base to the current time before stopping leaves the chronometer showing
                // zero.
                fragment.binding.chronometer.base = SystemClock.elapsedRealtime()
                fragment.binding.chronometer.stop()
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = ClearRecordingLambda(viewModel, null))
            }
            else -> {
                val file = fragment.viewModel.audioFile.value
                // A null audioFile is reported the same way as action 0.
                file?.let{ fragment.recordedFile(it) } ?: fragment.noFileRecorded()
                fragment.dismiss()
            }
        }
    }
}
