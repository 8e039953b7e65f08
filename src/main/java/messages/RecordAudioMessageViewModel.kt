package messages

import android.media.MediaMetadataRetriever
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The state of the voice message sheet (RecordAudioMessageFragment): whether it is recording, the recorded
 * file once it is stopped and its length (ms), the playing position (s), and the recording the user chose to send.
 */
class RecordAudioMessageViewModel : ViewModel() {

    private val recording = MutableStateFlow(false)
    val isRecording: StateFlow<Boolean> = recording

    val recordedFile = MutableStateFlow<File?>(null)

    /** The playing position of the recording, in seconds (the seek bar's unit). */
    val playbackProgress = MutableStateFlow(0)

    /** The recording's length in milliseconds, once it can be played. */
    val audioDuration = MutableStateFlow(0)

    /** The recording the user chose to send ("use this"). */
    val useRecordedAudio = MutableSharedFlow<File>(extraBufferCapacity = 1)

    /** Whether it is recording, under the name the sheet's collectors read it by. */
    val recordingFlow: StateFlow<Boolean> get() = isRecording

    /** The recorded file, under the name the sheet's listeners read it by. */
    val audioFile: StateFlow<File?> get() = recordedFile

    /** Whether the user is dragging the seek bar (PlayerSeekListener). */
    val isSeeking = MutableStateFlow(false)

    /** "Redo": the recording is let go, the sheet goes back to recording. */
    fun clearRecording() {
        recordedFile.value?.delete()
        recordedFile.value = null
        playbackProgress.value = 0
        audioDuration.value = 0
    }

    fun setRecording(isRecording: Boolean) {
        recording.value = isRecording
    }

    /** The recording at [path] was stopped: it becomes the playable file, its length read from the file. */
    fun uiPreparePlayableRecordedAudio(path: String) {
        val file = File(path)
        if (path.isEmpty() || !file.exists()) return
        recordedFile.value = file
        playbackProgress.value = 0
        viewModelScope.launch {
            audioDuration.value = withContext(Dispatchers.IO) { durationOf(file) }
        }
    }

    fun uiUseThisRecordedAudio() {
        recordedFile.value?.let { useRecordedAudio.tryEmit(it) }
    }

    private fun durationOf(file: File): Int {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.absolutePath)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
        } catch (e: RuntimeException) {
            0
        } finally {
            retriever.release()
        }
    }
}
