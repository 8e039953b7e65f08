package app.chat2

import app.serialization.ResultUtils

data class SendMessage(val message: String) : ResultUtils()
