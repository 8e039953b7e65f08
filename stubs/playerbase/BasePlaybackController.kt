// Stands in for media3's Player as the release build's merged click listener (ClickDispatcher 13, 15) names it:
// hands on to the served media3 Player.
package playerbase

import androidx.media3.common.Player

open class BasePlaybackController(val player: Player) {
    fun hasCommand(command: Int): Boolean = player.isCommandAvailable(command)
}
