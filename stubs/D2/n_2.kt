// Stands in for media3's DefaultTrackSelector.TrackInfo.Factory (private in
// androidx.media3.exoplayer.trackselection) as R8 left it on the merged class app.staff.ActionDispatcher: builds the
// track infos of one track group for a renderer.
package D2

import androidx.media3.common.TrackGroup
import com.google.common.collect.ImmutableList

interface n_2 {
    fun l(rendererIndex: Int, trackGroup: TrackGroup, formatSupports: IntArray): ImmutableList<f_2>
}
