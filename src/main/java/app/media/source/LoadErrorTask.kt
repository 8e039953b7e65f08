// Stands in for media3's MediaSourceList.ForwardingEventListener lambda (R8-generated) that hands a load error
// on to the playlist's event listener on its handler.
package app.media.source

import android.util.Pair
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import app.helpers.RemoteDataMapper
import app.hosts.MediaSourceList
import java.io.IOException

class LoadErrorTask(
    private val owner: RemoteDataMapper,
    private val eventParameters: Pair<Int, MediaPeriodId?>,
    private val loadEventInfo: LoadEventInfo,
    private val mediaLoadData: MediaLoadData,
    private val error: IOException,
    private val wasCanceled: Boolean,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        (owner.secondary as MediaSourceList).eventListener.onLoadError(
            eventParameters.first, eventParameters.second, loadEventInfo, mediaLoadData, error, wasCanceled,
        )
    }
}
