// Stands in for media3's TrackSelectionParameters.Builder as ClickDispatcher 13 and 15 name it; hands on to it.
package trackselection

import androidx.media3.common.TrackSelectionParameters

class TrackParametersBuilder(parameters: TrackSelectionParameters) {
    val builder: TrackSelectionParameters.Builder = parameters.buildUpon()

    /** Drops the overrides of the tracks of [trackType]. */
    fun clearOverrides(trackType: Int) {
        builder.clearOverridesOfType(trackType)
    }

    /** Enables the tracks of [trackType] again. */
    fun updateType(trackType: Int) {
        builder.setTrackTypeDisabled(trackType, false)
    }

    /** The text selection flags ignored when picking a text track. */
    var selectionFlags: Int = 0
        set(value) {
            field = value
            builder.setIgnoredTextSelectionFlags(value)
        }
}
