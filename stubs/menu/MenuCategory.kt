// Stands in for a library's named category that the release build's merged comparator
// (app.chat.mapper.SortComparator, case 4) sorts by its display name, else its name, ignoring case; its real class
// can't be told from that one use. Called members only.
package menu

class MenuCategory(@JvmField val name: String, @JvmField val displayName: String?)
