package app.model2

/** Which roles may flag chat messages (the mobile settings' `flagged_messages_for_roles`). */
data class FlaggedMessagesRole(
    val staff: Boolean,
    val student: Boolean,
    val guardian: Boolean
)
