/*
 * Result value carrying one MessageUI; as a data class, its equality compares that message.
 */
package app.chat2

import app.serialization.ResultUtils
import com.branelor.chat.ui.models.MessageUI

data class ShowOriginalText(
    val message: MessageUI
) : ResultUtils()
