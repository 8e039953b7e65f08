// Stand-ins for a library's file listing entries (unidentified; R8 left them under these names) that the merged
// comparator app.layout.ItemComparator sorts by name.
package listing

interface Listing

class FileListing(@JvmField val name: String) : Listing
