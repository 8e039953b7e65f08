/*
 * Groups a classroom's id, name, owner and teachers.
 */
package app.chat.models

data class ClassRoom(
    val id: String,
    val name: String,
    val classOwner: String,
    val teachers: ArrayList<ParticipantUI2>
)
