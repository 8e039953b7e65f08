// Stands in for media3's MediaSourceList.ForwardingEventListener lambdas (R8-generated) that hand a load event
// on to the playlist's event listener on its handler: kind 0 started, 1 completed, 2 canceled.
package app.media

import android.util.Pair
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import app.helpers.RemoteDataMapper
import app.hosts.MediaSourceList

class LoadEventTask(
    private val owner: RemoteDataMapper,
    private val eventParameters: Pair<Int, MediaPeriodId?>,
    private val loadEventInfo: LoadEventInfo,
    private val mediaLoadData: MediaLoadData,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val listener = (owner.secondary as MediaSourceList).eventListener
        val window = eventParameters.first
        val period = eventParameters.second
        when (kind) {
            0 -> listener.onLoadStarted(window, period, loadEventInfo, mediaLoadData)
            1 -> listener.onLoadCompleted(window, period, loadEventInfo, mediaLoadData)
            else -> listener.onLoadCanceled(window, period, loadEventInfo, mediaLoadData)
        }
    }
}
