/*
 * Wraps the terms-of-use text in a single-field immutable value.
 */
package app.model2

data class TermsOfUse(
    val content: String
)
