package app.chat2

import app.events.MessagesThreadAction
import com.branelor.chat.ui.models.MessageUI

data class ShowOriginalText(
    val message: MessageUI
) : MessagesThreadAction()
