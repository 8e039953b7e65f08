/*
 * Plays one video in full screen with ExoPlayer, keeping the URL, position and play state in a
 * view model so they survive each teardown of the player. Lifecycle callbacks build the player
 * through initializePlayer and free it through releasePlayer: onStart and onStop above API 23,
 * onResume and onPause at or below it. initializePlayer moves the URL and an optional start
 * position from the launching intent into the view model. releasePlayer writes the position, item
 * index and playWhenReady back before releasing, so the next initializePlayer resumes where
 * playback stopped.
 */
package com.branelor.core.ui.video

import android.os.Bundle
import android.widget.ImageButton
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.branelor.chippewahillsmi.R
import com.launchdarkly.sdk.android.E_2
import dagger.hilt.android.AndroidEntryPoint
import app.video.actions.VideoPlayerState

@Suppress("DEPRECATION")
@AndroidEntryPoint
class VideoPlayerActivity : Hilt_VideoPlayerActivity() {

    /**
     * Outlives both player instances and configuration changes, so the fields written by
     * releasePlayer are still there for the next initializePlayer.
     */
    private val viewModel by viewModels<VideoPlayerState>()

    private var playerView: PlayerView? = null
    /**
     * Non-null only between initializePlayer and releasePlayer; onResume reads null as the sign
     * that no player exists yet.
     */
    private var player: ExoPlayer? = null

    fun initializePlayer() {
        val exoPlayer = ExoPlayer.Builder(this).build()

        intent.getStringExtra("video_url")?.let {
            viewModel.videoUrl = it
        }
        // The extra is removed after use, so a later initializePlayer, after onStop and onStart
        // for example, keeps the position saved by releasePlayer instead of jumping back to the
        // intent's value.
        if (intent.hasExtra("seek_to")) {
            viewModel.playbackPosition = intent.getLongExtra("seek_to", DEFAULT_FLAG.toLong())
            intent.removeExtra("seek_to")
        }
        intent.extras?.clear()

        exoPlayer.also { ExoPlayer ->
            playerView?.player = ExoPlayer

            val mediaItem = MediaItem.fromUri(viewModel.videoUrl.toUri())
            ExoPlayer.setMediaItem(mediaItem)

            ExoPlayer.playWhenReady = viewModel.playWhenReady
            ExoPlayer.prepare()

            // Seeks after prepare to the stored position: 0 when no seek_to extra was given, or
            // 30000 ms if the app was left at 30 seconds and releasePlayer saved it.
            ExoPlayer.seekTo(ExoPlayer.currentMediaItemIndex, viewModel.playbackPosition)
        }

        // Needs the layout set in onCreate, and the !! throws if it has no view with this id.
        val fullScreenButton: ImageButton = findViewById<ImageButton>(R.id.exo_fullscreen_button)!!

        // Loads the drawable for the given resource id
        fullScreenButton.setImageDrawable(
            E_2.s(
                applicationContext,
                R.drawable.ic_fullscreen_exit
            )
        )

        // Tapping the button closes the activity; it does not switch any mode.
        fullScreenButton.setOnClickListener {
            finish()
        }

        player = exoPlayer
    }

    private fun releasePlayer() {
        player?.also { ExoPlayer ->
            viewModel.playbackPosition = ExoPlayer.currentPosition
            viewModel.mediaItemIndex = ExoPlayer.currentMediaItemIndex
            viewModel.playWhenReady = ExoPlayer.playWhenReady

            ExoPlayer.release()
        }

        player = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content now draws behind the system bars, so the root view below is padded by their top
        // and bottom insets.
        enableEdgeToEdge()
        setContentView(R.layout.activity_video_player)
        playerView = findViewById(R.id.videoView)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<android.view.View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            // The insets are returned, not consumed, so child views still receive them.
            insets
        }


    }


    // Up to API 23 the player lives between onResume and onPause, later between onStart and onStop
    override fun onResume() {
        super.onResume()

        // Above API 23, onStart has already built the player, so the null check prevents a second
        // one; at 23 or below a new player is built on every resume.
        if ((Util.SDK_INT <= 23 || player == null)) {
            initializePlayer()
        }
    }


    override fun onStart() {
        super.onStart()

        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    override fun onStop() {
        super.onStop()

        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

    override fun onPause() {
        super.onPause()

        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
