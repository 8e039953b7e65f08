package app.chat2

import app.serialization.ResultUtils

/** A thread screen action: translate the message [messageId] into the device's language (LanguageSyncCoroutine). */
data class TranslateMessageAction(val messageId: String) : ResultUtils()
