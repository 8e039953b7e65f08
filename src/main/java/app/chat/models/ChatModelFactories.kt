package app.chat.models

// The forms ChatUpdateLambda's participant-selector case builds these models in (a ward's class with its
// teachers as participants).

/** A ward's class: its id and name, its external (ARN) id as the owner, its teachers as participants. */
fun ClassRoom(externalId: String, id: String, title: String, participants: List<ParticipantUI2>) =
    ClassRoom(id, title, externalId, ArrayList(participants))

/** A teacher as a participant: id, names, role (a string resource) and read time; the model keeps no e-mail. */
fun ParticipantUI2(id: String, firstName: String, lastName: String, @Suppress("UNUSED_PARAMETER") email: String, role: Int, readAt: Long) =
    ParticipantUI2(id = id, userId = id, firstName = firstName, lastName = lastName, role = role, readAt = readAt)
