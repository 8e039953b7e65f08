/*
 * Holds a section's id, name, icon, filters, forms string, FeedSectionType and position, compared
 * by value.
 */
package school

data class Section(val id: Long, val name: String, val icon: String, val filters: List<Filter>, val forms: String, val type: FeedSectionType, val position: Int)
