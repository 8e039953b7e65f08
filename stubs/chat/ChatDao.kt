// Stands in for a library record with an id and a weight (unidentified; R8 left it under this name) that the merged
// comparator app.layout.ItemComparator sorts by id or by weight.
package chat

class ChatDao(@JvmField val id: Int, @JvmField val weight: Int)
