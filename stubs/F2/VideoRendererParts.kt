// Stands in for media3 ExoPlayer's MediaCodecVideoRenderer internals (its output surface s1, event
// dispatcher h1, rendered-first-frame flag v1, dropped-buffer counter K0) and the frame callback interface
// (c first frame rendered, i a buffer dropped) that R8 merged into the class app.bridge.ContentWrapper; ExoPlayer
// keeps them private and no app code builds these cases. Plain holders of the members read.
package F2

import android.os.Handler
import android.view.Surface

interface z_2 {
    fun c()

    fun i()
}

/** The video event dispatcher: C the handler events are posted on. */
class VideoEventDispatcher(@JvmField val C: Handler?)

class l(@JvmField val s1: Surface?, @JvmField val h1: VideoEventDispatcher) {
    @JvmField var v1: Boolean = false
    @JvmField var droppedBuffers: Int = 0

    /** Counts dropped input and output buffers. */
    fun K0(droppedInputBufferCount: Int, droppedDecoderBufferCount: Int) {
        droppedBuffers += droppedInputBufferCount + droppedDecoderBufferCount
    }
}
