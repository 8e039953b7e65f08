/*
 * Pairs a locale's display name with its code in one value.
 */
package app.locale3

data class Locale(
    val displayName: String,
    val code: String
)
