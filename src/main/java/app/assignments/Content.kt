/*
 * Immutable value pairing a content text with its feedback, version and attachments.
 */
package app.assignments

data class Content(
    val id: String,
    val content: String,
    val feedback: String,
    val version: String,
    val createdAt: String,
    val turnedAt: String,
    val attachments: List<Any?>
)
