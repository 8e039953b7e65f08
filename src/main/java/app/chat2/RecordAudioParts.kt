package app.chat2

import com.branelor.chat.ui.RecordAudioMessageFragment
import kotlinx.coroutines.CoroutineScope
import messages.RecordAudioMessageViewModel
import recording.NoFileRecordedListener
import java.io.File

/** The sheet's listeners call the "no file recorded" listener as a function. */
operator fun NoFileRecordedListener.invoke() = onNoFileRecorded()

/** The recording chosen on the voice message sheet is handed on (the view model's useRecordedAudio). */
fun RecordAudioMessageFragment.recordedFile(file: File) {
    viewModel.useRecordedAudio.tryEmit(file)
}

/** "Redo" on the voice message sheet (RecordAudioClickListener, launched in the view model's scope). */
class ClearRecordingLambda(
    private val viewModel: RecordAudioMessageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.clearRecording()
}
