// Stands in for media3's MediaSourceList (package-private in androidx.media3.exoplayer), whose forwarding event
// listener R8 merged into app.helpers.RemoteDataMapper: the handler events are posted on and the listener
// (the player's analytics collector) they are handed to.
package app.hosts

import androidx.media3.common.util.HandlerWrapper
import androidx.media3.exoplayer.source.MediaSourceEventListener

class MediaSourceList(
    @JvmField val eventHandler: HandlerWrapper,
    @JvmField val eventListener: MediaSourceEventListener,
)
