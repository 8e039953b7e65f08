/*
 * A thread participant, identified by user ID and first and last name.
 */
package app.messaging

data class Participant(
    val userId: String,
    val firstName: String,
    val lastName:  String
)
