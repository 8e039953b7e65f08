/*
 * An answer kind: a string answer tied to an integer id.
 */
package app.forms

data class DateTime(
    val id: Int,
    val answer: String,
) : Answer()
