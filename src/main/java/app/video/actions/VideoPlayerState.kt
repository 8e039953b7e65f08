/*
 * Keeps the video URL, playback position, item index and play-when-ready flag in a ViewModel, so
 * they survive configuration changes.
 */
package app.video.actions

import androidx.lifecycle.ViewModel

class VideoPlayerState : ViewModel() {
    var videoUrl: String = ""
    var playbackPosition: Long = 0L
    var mediaItemIndex: Int = 0
    var playWhenReady: Boolean = true
}
