/*
 * Immutable pairing of a content string with a language string, compared by value.
 */
package app.chat.dto

data class Translation(
    val content: String,
    val language: String
)
