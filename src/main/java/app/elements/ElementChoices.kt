/*
 * Pairs string-keyed, loosely typed data with its Links.
 */
package app.elements

data class ElementChoices(
    val data: Map<String, Any>,
    val links: Links
)
