/*
 * Event payload for opening a message thread with its first ward's id.
 */
package app.notificationcenter

import com.branelor.chat.ui.models.ThreadUI

internal data class ShowMessageThreadDTO(
    val threadUI: ThreadUI,
    val wardId: String
)
