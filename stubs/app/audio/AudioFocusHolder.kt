// Stand-in for media3's AudioFocusManager.AudioFocusListener (package-private in androidx.media3.exoplayer), whose
// posted focus change the release build merged into DeferredAction (case 4): [manager] stands for its
// AudioFocusManager (focus state, abandoning the focus) and its player control, which calls back into the player
// (ExoPlayerImpl.updatePlayWhenReady, under the short name rampVolume), handed on to media3's Player.
package app.audio

import android.media.AudioManager
import androidx.media3.common.Player

class AudioFocusHolder(@JvmField val manager: AudioFocusManager)

class AudioFocusManager(
    private val audioManager: AudioManager?,
    private val focusListener: AudioManager.OnAudioFocusChangeListener?,
) {
    /** media3's AUDIO_FOCUS_STATE_*: 0 not requested, 1 no focus, 2 have focus, 3 lost for a while, 4 ducked. */
    var focusState = 0
        private set

    /** The player control (null once released). */
    var playbackHolder: PlaybackHolder? = null

    fun setState(state: Int) {
        focusState = state
    }

    @Suppress("DEPRECATION")
    fun abandonFocus() {
        if (focusState != 0 && focusListener != null) audioManager?.abandonAudioFocus(focusListener)
    }
}

class PlaybackHolder(@JvmField val player: PlayWhenReadyControl)

class PlayWhenReadyControl(private val player: Player) {
    private var playWhenReady = player.playWhenReady

    /** The player's play-when-ready as the user set it (ExoPlayerImpl.getPlayWhenReady). */
    fun currentVolume(): Boolean = playWhenReady

    /** ExoPlayerImpl.updatePlayWhenReady(playWhenReady, playerCommand, reason): plays only with PLAY_WHEN_READY (1). */
    fun rampVolume(playWhenReady: Boolean, playerCommand: Int, reason: Int) {
        this.playWhenReady = playWhenReady
        player.playWhenReady = playWhenReady && playerCommand == 1
    }
}
