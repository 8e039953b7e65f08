package app.chat2

import com.branelor.chat.ui.models.MessageUI
import app.serialization.ResultUtils

data class RemoveMessageFlag (
    val message : MessageUI
) : ResultUtils()
