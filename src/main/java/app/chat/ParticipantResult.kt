package app.chat

/** A participant's update: [ParticipantSuccess] with the participant's details, or [ParticipantFailure]. */
sealed interface ParticipantResult

/** The participant could not be updated (no signed-in user or the server refused). */
class ParticipantFailure : ParticipantResult {
    override fun equals(other: Any?): Boolean = other is ParticipantFailure
    override fun hashCode(): Int = 0
    override fun toString(): String = "Error(code=0, errorMsg=)"
}
