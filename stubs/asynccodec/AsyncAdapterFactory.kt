// Stands in for media3's AsynchronousMediaCodecAdapter.Factory (its outer class is package-private, so it
// can't be named from the app): creates an asynchronous MediaCodec adapter for a track type, through
// media3's DefaultMediaCodecAdapterFactory with asynchronous queueing forced on (it reads the track type
// from the configuration's format).
package asynccodec

import androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter

class AsyncAdapterFactory(private val trackType: Int) : MediaCodecAdapter.Factory {
    override fun createAdapter(configuration: MediaCodecAdapter.Configuration): MediaCodecAdapter =
        DefaultMediaCodecAdapterFactory().forceEnableAsynchronous().createAdapter(configuration)
}
