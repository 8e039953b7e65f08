/*
 * Feed metadata that holds only a logo URL as a String.
 */
package app.home

data class HomeMeta(
    val logoUrl: String
)
