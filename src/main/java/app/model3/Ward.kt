/*
 * Holds a person's names and contact fields and derives initials and a full name from them once,
 * at construction.
 */
package app.model3

data class Ward(
    val userId: String,
    val internalId: Int,
    val firstName: String,
    val lastName: String,
    val email: String,
    val avatarUrl: String
) {
    /**
     * take(1) tolerates empty names, so first "Ann" with last "" gives "A"; these body properties
     * are left out of equals.
     */
    val initials = listOf(firstName.take(1), lastName.take(1)).joinToString("")
    val fullName = listOf(firstName,lastName).joinToString(" ")
    val id: String get() = userId
}
