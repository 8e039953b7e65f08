package player

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper

/**
 * Plays one audio source at a time (a recorded message, an audio attachment of a chat message) on
 * [MediaPlayer], telling a [PlaybackListener] where the playback is while it plays and when it ends.
 * Shared by the messages of a thread (MessagesThreadAdapter hands it to each message's attachments) and the
 * record-audio sheet, which may also set [mediaPlayer] itself.
 */
class AudioPlayerAdapter(private val context: Context?) {

    /** Told the position (ms) of the playing audio about every [TICK_MS] and when the audio ends. */
    interface PlaybackListener {
        fun onProgress(positionMs: Int, durationMs: Int) {}

        fun onCompleted() {}
    }

    var mediaPlayer: MediaPlayer? = null

    /** The player, as the attachment list's seek bar reads it. */
    val player: MediaPlayer? get() = mediaPlayer

    private var listener: PlaybackListener? = null
    private val handler = Handler(Looper.getMainLooper())
    private val ticker = object : Runnable {
        override fun run() {
            val current = mediaPlayer ?: return
            if (current.isPlaying) {
                listener?.onProgress(current.currentPosition, current.duration)
                handler.postDelayed(this, TICK_MS)
            }
        }
    }

    fun setPlaybackListener(listener: PlaybackListener?) {
        this.listener = listener
    }

    fun setPlayerListener(listener: PlaybackListener?) = setPlaybackListener(listener)

    /** Makes [uri] the audio to play, releasing the one before. */
    fun setDataSource(uri: Uri) {
        release()
        mediaPlayer = MediaPlayer().apply {
            if (context != null) setDataSource(context, uri) else setDataSource(uri.toString())
            setOnCompletionListener {
                handler.removeCallbacks(ticker)
                listener?.onCompleted()
            }
            prepare()
        }
    }

    fun setSource(uri: Uri) = setDataSource(uri)

    fun isPlaying(): Boolean = mediaPlayer?.isPlaying == true

    fun play() {
        val current = mediaPlayer ?: return
        current.start()
        handler.removeCallbacks(ticker)
        handler.post(ticker)
    }

    fun pause() {
        handler.removeCallbacks(ticker)
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
    }

    fun resume() = play()

    fun pausePlayback() = pause()

    fun resumePlayback() = play()

    fun release() {
        handler.removeCallbacks(ticker)
        mediaPlayer?.release()
        mediaPlayer = null
    }

    companion object {
        const val TICK_MS = 200L
    }
}
