// Stand-ins for a library's ranked item and timestamped tag (unidentified; R8 left them under these names) that the
// merged comparator app.layout.ItemComparator sorts by rank and by timestamp.
package items

class Item(@JvmField val info: Info) {
    class Info(@JvmField val rank: Int)
}

class Tag(@JvmField val timestamp: Long)
