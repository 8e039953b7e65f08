/*
 * Records a voice message into a WAV file in the cache directory, plays it back with a seek bar,
 * and then hands it to the view model or to the thread handler. Checking the record toggle starts
 * a WavAudioRecorder and a chronometer, and unchecking it calls stopRecording, which asks the view
 * model to prepare the file for playback. The play toggle builds a new MediaPlayer on each check
 * and releases it on uncheck. The seek bar counts whole seconds: audioDuration sets its max and
 * playbackProgress its position. The handler, permissionLauncher and noFileRecorded are assigned
 * from outside.
 */
package com.branelor.chat.ui

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import audio.SeekBarObserver
import audio.WavAudioRecorder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.branelor.chippewahillsmi.databinding.RecordAudioMessageFragmentBinding
import java.io.File
import java.io.IOException
import kotlinx.coroutines.launch
import app.chat2.MessagesThreadHandler
import messages.RecordAudioMessageViewModel
import permission.PermissionLauncher
import player.AudioPlayerAdapter
import recording.NoFileRecordedListener

class RecordAudioMessageFragment : BottomSheetDialogFragment() {

    val viewModel: RecordAudioMessageViewModel by viewModels {
        defaultViewModelProviderFactory
    }

    lateinit var binding: RecordAudioMessageFragmentBinding

    lateinit var playerAdapter: AudioPlayerAdapter
    var audioRecorder: WavAudioRecorder? = null
    /**
     * Set when recording starts, and read by playback and stopRecording.
     */
    var audioPath: String = ""

    var messagesThreadHandler: MessagesThreadHandler? = null
    var permissionLauncher: PermissionLauncher? = null
    /**
     * Must be assigned before the dialog can be cancelled, or onCancel throws
     * UninitializedPropertyAccessException.
     */
    lateinit var noFileRecorded: NoFileRecordedListener

    /**
     * Registered as a field initializer, which the Activity Result API requires to happen before
     * the fragment is created. Only a grant clears the launcher's listener, and a denial does
     * nothing.
     */
    private val permissionRequest = registerForActivityResult(
        RequestPermission()
    ) {
        if (it) {
            permissionLauncher?.run {
                listener = null
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val activity = requireContext()
        val permission = Manifest.permission.RECORD_AUDIO

        // Either branch launches the same request, so the permission is asked for each time the
        // view is created without it.
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(permission)) {
                permissionRequest.launch(permission)
            } else {
                permissionRequest.launch(permission)
            }
        }

        binding = RecordAudioMessageFragmentBinding.inflate(inflater)

        binding.recordCloseModalButton.setOnClickListener {
            messagesThreadHandler?.onReset()
        }

        // Back is handled by the key listener below, which calls dismiss.
        dialog?.setCancelable(false)

        binding.audioRecordButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.setRecording(true)
                try {
                    // Every take writes to the same cache file, so a new recording replaces the
                    // previous one.
                    audioPath = File(activity.cacheDir, "audio.wav").absolutePath
                    audioRecorder = WavAudioRecorder(audioPath)
                    requireNotNull(audioRecorder).startRecording()
                    // Resetting the base to now makes the chronometer count from zero.
                    binding.audioRecordTimer.base = SystemClock.elapsedRealtime()
                    binding.audioRecordTimer.start()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                stopRecording()
                // Hiding the button allows one take per view, and redo goes through
                // messagesThreadHandler.
                binding.audioRecordButton.visibility = View.GONE
            }
        }

        binding.audioPlayButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // prepare() runs synchronously on the main thread against the local file.
                playerAdapter.mediaPlayer = MediaPlayer().apply {
                    setDataSource(audioPath)
                    // Unchecking runs the else branch below, so the player is released when
                    // playback ends.
                    setOnCompletionListener {
                        binding.audioPlayButton.isChecked = false
                    }
                    prepare()
                }
                playerAdapter.play()
            } else {
                // The player is stopped and released, then set to null, so the seek listener and
                // onDestroyView skip it.
                playerAdapter.apply {
                    pause()
                    mediaPlayer?.run {
                        stop()
                        release()
                    }
                    mediaPlayer = null
                }
            }
        }

        binding.audioSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Progress is in seconds and seekTo takes milliseconds, so progress 5 seeks to
                    // 5000.
                    playerAdapter.mediaPlayer?.seekTo(progress * 1000)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })

        // Assigned before any listener above can fire, since those need user input. The callback
        // unchecks play when the observer reports the end.
        playerAdapter = AudioPlayerAdapter(activity).apply {
            setPlaybackListener(
                SeekBarObserver(
                    binding.audioSeekBar,
                    viewModel.playbackProgress
                ) {
                    binding.audioPlayButton.isChecked = false
                }
            )
        }

        // Both collectors are cancelled with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.playbackProgress.collect {
                binding.audioSeekBar.progress = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.audioDuration.collect {
                // Integer division drops the fraction, so 12,500 ms gives a max of 12.
                val audioLength = it / 1000
                binding.audioSeekBar.run {
                    max = audioLength
                    progress = 0
                    incrementProgressBy(1)
                }
            }
        }

        binding.useThisButton.setOnClickListener {
            viewModel.uiUseThisRecordedAudio()
        }

        binding.redoButton.setOnClickListener {
            messagesThreadHandler?.resetRecording()
        }

        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
            }
            // Returning true only for back consumes that key, and every other key passes through.
            keyCode == KeyEvent.KEYCODE_BACK
        }
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // stopRecording null-checks the recorder but still notifies the view model with audioPath.
        stopRecording()
        playerAdapter.mediaPlayer?.run {
            release()
            playerAdapter.mediaPlayer = null
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        noFileRecorded.onNoFileRecorded()
    }


    /**
     * The recorder must finish writing before the view model prepares the file for playback.
     * Clearing it afterwards keeps a second call from stopping it again.
     */
    fun stopRecording() {
        binding.audioRecordTimer.stop()
        // Stops capturing and writes the RIFF/WAVE header in front of the recorded PCM data
        audioRecorder?.stopRecording()
        viewModel.uiPreparePlayableRecordedAudio(audioPath)
        viewModel.setRecording(false)
        audioRecorder = null
    }


}
