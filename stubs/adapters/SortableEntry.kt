// Stands in for a library's entry that the release build's merged comparator (app.chat.mapper.SortComparator,
// case 2) sorts by its int order; its real class can't be told from that one use. Called members only.
package adapters

class SortableEntry(@JvmField val order: Int)
