// Stands in for a library naming constant (unidentified; R8 left it under this name): the length of the name prefix
// the merged comparator app.layout.ItemComparator compares file names by.
package naming

object NameConfig {
    @JvmField
    val prefixLength: Int = 8
}
