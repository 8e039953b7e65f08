/*
 * Holds only a Links value, so section relationships expose their related string as links.related.
 */
package app.elements

data class SectionElements(
    val links: Links
)
