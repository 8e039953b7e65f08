package app.schedule

/** Which sections a class has turned on (from the class settings call). */
data class ClassSettingsModel(
    val isDocumentsEnabled: Boolean = false,
    val isMessagesEnabled: Boolean = false,
    val isClassInfoEnabled: Boolean = false,
    val isAnnouncementsEnabled: Boolean = false,
    val isClassworkEnabled: Boolean = false,
    val behaviorEnabled: Boolean = false,
    val isMaterialsEnabled: Boolean = false,
)
