/*
 * Updates the audio recording screen for one recorded-file value. With no file it shows only the
 * record controls. With a file it shows the playback, duration, seek, redo and use controls and
 * loads the file into the player. create copies the incoming File? into a new instance's file
 * field and invoke runs that instance at once, so each value gets its own instance and the body
 * never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.chat2

import android.net.Uri
import android.view.View
import android.widget.Chronometer
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Space
import android.widget.TextView
import android.widget.ToggleButton
import com.branelor.chat.ui.RecordAudioMessageFragment
import com.google.android.material.button.MaterialButton
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class RecordAudioFileCollector(
    val fragment: RecordAudioMessageFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<File?, Continuation<Any?>, Any?> {
    /**
     * Holds the value handed to create; null means nothing has been recorded yet.
     */
    var file: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val collector = RecordAudioFileCollector(fragment, completion as Continuation<Any?>)
        collector.file = value
        return collector
    }

    override fun invoke(p1: File?, p2: Continuation<Any?>): Any? {
        val collector = create(p1, p2) as RecordAudioFileCollector
        collector.invokeSuspend(Result.success(Unit))
        // invoke always returns Unit and ignores invokeSuspend's result, since the body has no
        // suspension point.
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()

        val file = this.file as File?

        (fragment.binding.audioRecordButton as ToggleButton).visibility = if (file == null) View.VISIBLE else View.GONE
        (fragment.binding.audioPlayButton as ToggleButton).visibility = if (file != null) View.VISIBLE else View.GONE
        val durationText = fragment.binding.audioDuration as TextView
        durationText.visibility = if (file != null) View.VISIBLE else View.GONE
        // The duration label copies whatever the chronometer shows when this value arrives, so it
        // freezes the recorded time at that moment.
        durationText.text = (fragment.binding.audioChronometer as Chronometer).text
        (fragment.binding.audioSeekBar as SeekBar).visibility = if (file != null) View.VISIBLE else View.GONE
        (fragment.binding.redoButton as MaterialButton).visibility = if (file != null) View.VISIBLE else View.GONE
        (fragment.binding.buttonSpace as Space).visibility = if (file != null) View.VISIBLE else View.GONE
        (fragment.binding.useThisButton as MaterialButton).visibility = if (file != null) View.VISIBLE else View.GONE
        (fragment.binding.audioRecordLayout as LinearLayout).visibility = if (file != null) View.GONE else View.VISIBLE
        // The player source is set only for a non-null file; a null value leaves the player
        // untouched by this code.
        file?.let {
            fragment.playerAdapter.setSource(Uri.fromFile(it))
        }
        return Unit
    }
}
