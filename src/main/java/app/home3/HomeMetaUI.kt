/*
 * Carries the logo image URL that the home feed holds in its meta field.
 */
package app.home3

data class HomeMetaUI(
    val logoUrl: String
)
