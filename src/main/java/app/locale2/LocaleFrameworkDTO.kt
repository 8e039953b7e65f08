/*
 * Holds a locale's language, country and display name as one immutable value.
 */
package app.locale2

data class LocaleFrameworkDTO(
	val language: String,
	val country: String,
	val displayName: String,
)
