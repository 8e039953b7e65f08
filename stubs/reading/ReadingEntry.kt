// Stands in for a library ordered entry (unidentified; R8 left it under this name) that the merged comparator
// app.layout.ItemComparator sorts by order, highest first.
package reading

class ReadingEntry(@JvmField val order: Int)
