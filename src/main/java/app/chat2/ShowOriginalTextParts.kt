package app.chat2

/** The message whose original text is to show again, by id (StateResetCollector reads it so). */
val ShowOriginalText.messageId: String get() = message.id
