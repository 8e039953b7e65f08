/*
 * Wraps a single non-null related string, which SectionElements reaches through its links field.
 */
package app.elements

data class Links(
    val related: String
)
