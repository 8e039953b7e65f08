/*
 * Holds a color as an alpha integer plus two hex strings, compared by value.
 */
package school

data class LinksColor(val alpha: Int,val hex: String , val hex8: String)
