package app.chat2

import app.serialization.ResultUtils
import com.branelor.chat.ui.models.MessageUI

// A thread screen action on one message (as ShowOriginalText, RemoveMessageFlag), handled by MessagesThreadViewModel.onAction.
data class CopyMessage(
    val message: MessageUI
) : ResultUtils()
