/*
 * Title and position are both nullable, so a missing position cannot be told apart from an unset
 * one.
 */
package app.elements

data class IncludedAttributes(
    val title: String?,
    val position: Int?
)
