/*
 * Describes a chat member with nested guardians, courses, read position and translation
 * preference, plus a derived display name.
 */
package app.chat.dto

data class Participant(
    val id: String = "",
    val userId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val avatarUrl: String = "",
    val email: String = "",
    val participantType: String = "",
    val guardians: List<Participant> = emptyList(),
    val wards: String = "",
    val courses: List<String> = emptyList(),
    val lastMessageReadAt: Long = 0,
    val translateMessages: Boolean = false
) {
    /**
     * Joins the non-empty name parts with a space, once at construction. For example, "Ana" and ""
     * give "Ana", and two empty parts give "".
     */
    val displayName = listOf(firstName, lastName).filter { it.isNotEmpty() }.joinToString(" ")

    init {
        // Initials are built here but never kept
        listOf(firstName.firstOrNull().toString(), lastName.firstOrNull().toString())
            .filter { it.isNotEmpty() }.joinToString("")
    }
}
