// Stands in for media3's player implementation as ClickDispatcher 13 and 15 name it: its track selection parameters,
// read and set on the served media3 Player.
package playerimpl

import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import playerbase.BasePlaybackController
import trackselection.TrackParameters

class MediaPlayerImpl(player: Player) : BasePlaybackController(player) {
    fun currentTrackParameters(): TrackSelectionParameters = player.trackSelectionParameters
    fun applyTrackParameters(parameters: TrackParameters) {
        player.trackSelectionParameters = parameters.parameters
    }
}
