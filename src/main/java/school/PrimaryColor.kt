/*
 * Has the same fields as LinksColor but is a separate type, so the two can't be swapped.
 */
package school

data class PrimaryColor(val alpha: Int,val hex: String, val hex8: String, )
