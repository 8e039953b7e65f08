/*
 * Holds a filter's id, name and position as an immutable value compared field by field.
 */
package school

data class Filter(val id: Long, val name: String, val position: Int)
