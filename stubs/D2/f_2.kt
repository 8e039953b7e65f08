// Stands in for media3's DefaultTrackSelector.TextTrackInfo (private in androidx.media3.exoplayer.trackselection):
// one text track of a group with the selector parameters and the renderer's format support it is judged by.
package D2

import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

class f_2(
    @JvmField val rendererIndex: Int,
    @JvmField val trackGroup: TrackGroup,
    @JvmField val trackIndex: Int,
    @JvmField val parameters: DefaultTrackSelector.Parameters,
    @JvmField val formatSupport: Int,
) {
    @JvmField val format = trackGroup.getFormat(trackIndex)
}
