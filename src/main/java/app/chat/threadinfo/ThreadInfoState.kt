/*
 * Immutable screen state for thread info, replaced by copy on each update; the no-argument
 * constructor hides the attachments card.
 */
package app.chat.threadinfo

import com.branelor.chat.ui.models.RecipientUI
import com.branelor.chat.ui.models.ThreadUI

data class State(
    val threadUI: ThreadUI?,
    val threadId: String?,
    val participants: List<RecipientUI>?,
    val showTranslateToggle: Boolean = true,
    val isCardAttachmentsVisible: Boolean,
) {
    constructor() : this(null, null, null, isCardAttachmentsVisible = false) // nothing loaded yet
}
