/*
 * Carries the message whose failed-message options are opened, as a ResultUtils subtype.
 */
package app.chat2

import com.branelor.chat.ui.models.MessageUI
import app.serialization.ResultUtils

data class OpenFailedMessageOptions(
    val message: MessageUI
) : ResultUtils()
