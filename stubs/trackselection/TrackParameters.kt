// Stands in for media3's TrackSelectionParameters as ClickDispatcher 13 and 15 build it from their builder.
package trackselection

import androidx.media3.common.TrackSelectionParameters

class TrackParameters(builder: TrackParametersBuilder) {
    val parameters: TrackSelectionParameters = builder.builder.build()
}
