package app.chat

/** A participant's look-up: [ParticipantSuccess] with the participant's details. */
sealed interface ParticipantResult
