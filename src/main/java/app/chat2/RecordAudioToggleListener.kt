/*
 * Checked-change listener for the record-audio dialog; action 0 drives recording and any other
 * value drives playback. Both branches act only when isChecked disagrees with the view model's
 * isRecordingPermitted flag, so a change that already matches it does nothing.
 */
package app.chat2

import android.Manifest
import android.content.pm.PackageManager
import android.os.SystemClock
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.common.AudioRecorder
import app.utils.isTrue
import com.branelor.chat.ui.RecordAudioMessageFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RecordAudioToggleListener(val fragment: RecordAudioMessageFragment, val action: Int): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(action) {
            0 -> {
                if (isChecked && !fragment.viewModel.isRecordingPermitted.value.isTrue()) {
                    // A recording starts only once RECORD_AUDIO is granted; otherwise the
                    // permission is requested below.
                    if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        fragment.viewModel.setLoading(true)

                        // The previous audio file is removed first, with a directory deleted
                        // recursively. Errors are swallowed so that a failed delete does not block
                        // the new recording.
                        val audioFile: File? = fragment.viewModel.audioFile.value
                        audioFile?.let {
                            try {
                                if (it.isDirectory) it.deleteRecursively()
                            } catch (e: Exception) {
                            }
                            try {
                                it.delete()
                            } catch (e: Exception) {
                            }
                        }
                        // The new path is the app's external files directory plus "Recording_" and
                        // a year-month-day-hour-minute-second stamp ending in ".wav".
                        fragment.audioPath = fragment.requireActivity().getExternalFilesDir("/")?.absolutePath +
                            "/Recording_" + SimpleDateFormat(
                            "yyyy_MM_dd_hh_mm_ss", Locale.getDefault()
                        ).format(
                            Date()
                        ) + ".wav"
                        // A new recorder is made for each recording, and the chronometer is reset
                        // before start so it counts from zero. Recording runs in the fragment's
                        // lifecycleScope.
                        fragment.audioRecorder = AudioRecorder(fragment.audioPath, fragment.dispatcher)
                        fragment.binding.chronometer.base = SystemClock.elapsedRealtime()
                        fragment.binding.chronometer.start()
                        fragment.audioRecorder?.record(fragment.lifecycleScope, fragment.requireContext())
                    } else {
                        val showRationale = fragment.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)

                        // In both branches the toggle is unchecked before the permission request,
                        // so it does not show as recording while the request is pending.
                        if (showRationale) {
                            fragment.binding.toggle.isChecked = false
                            fragment.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                        } else {

                            fragment.binding.toggle.isChecked = false

                            fragment.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                        }
                    }
                } else if (!isChecked && fragment.viewModel.isRecordingPermitted.value.isTrue()) {
                    // Stops only when the toggle is turned off while the flag says recording is
                    // active.
                    fragment.stopRecording()
                }
            }
            else -> {
                // Playback resumes and loading turns on when checked; it pauses and loading turns
                // off when unchecked.
                if (isChecked && !fragment.viewModel.isRecordingPermitted.value.isTrue()) {
                    fragment.playerAdapter.resume()
                    fragment.viewModel.setLoading(true)
                } else if (!isChecked && fragment.viewModel.isRecordingPermitted.value.isTrue()) {
                    fragment.playerAdapter.pause()
                    fragment.viewModel.setLoading(false)
                }
            }
        }

    }
}
