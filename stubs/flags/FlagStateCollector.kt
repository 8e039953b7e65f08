// Stands in for a library keyed entry (unidentified; R8 left it under this name) that the merged comparator
// app.layout.ItemComparator sorts by key.
package flags

class FlagStateCollector(@JvmField val key: String)
