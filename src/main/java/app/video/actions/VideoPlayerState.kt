package app.video.actions

import androidx.lifecycle.ViewModel

class VideoPlayerState : ViewModel() {
    var text: String = ""
    var positionMs: Long = 0L
    var playing: Boolean = true
}
