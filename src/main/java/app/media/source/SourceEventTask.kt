// Stands in for media3's MediaSourceList.ForwardingEventListener lambda (R8-generated) that hands a
// downstream-format change on to the playlist's event listener on its handler.
package app.media.source

import android.util.Pair
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import app.helpers.RemoteDataMapper
import app.hosts.MediaSourceList

class SourceEventTask(
    private val owner: RemoteDataMapper,
    private val eventParameters: Pair<Int, MediaPeriodId?>,
    private val mediaLoadData: MediaLoadData,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        (owner.secondary as MediaSourceList).eventListener
            .onDownstreamFormatChanged(eventParameters.first, eventParameters.second, mediaLoadData)
    }
}
