// Stands in for a library request (unidentified; R8 left it under this name) that the merged comparator
// app.layout.ItemComparator orders by its node's scale, then by its priority.
package nodes

class ResourceState(@JvmField val node: Node, private val priorityValue: Int) {
    class Params(@JvmField val scale: Float)

    class Node(@JvmField val params: Params)

    fun priority(): Int = priorityValue

    companion object {
        @JvmField
        val flags: Int = 0
    }
}
