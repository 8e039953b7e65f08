// Stands in for a library's ranked entry that the release build's merged comparator
// (app.chat.mapper.SortComparator, case 22) sorts by its rank; its real class can't be told from that one use.
package items

class RankedItem(@JvmField val rank: Int)
