// Stands in for media3's MediaSourceList.MediaSourceHolder (package-private in androidx.media3.exoplayer): one
// child source of the playlist, its uid, the periods it has created and its first window index in the playlist.
package app.media

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId

class MediaSourceHolder(@JvmField val uid: Any) {
    @JvmField val activeMediaPeriodIds: MutableList<MediaPeriodId> = ArrayList()
    @JvmField var firstWindowIndexInChild: Int = 0
}
