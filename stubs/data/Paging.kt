// Stand in for paging's view-port hint and its receiver (androidx.paging's HintReceiver and ViewportHint
// are internal): the list tells the loader which items are shown.
package data

class ViewportHint(val presentedItemsBefore: Int = 0, val presentedItemsAfter: Int = 0)

interface DataListener {
    fun onViewportHint(viewportHint: ViewportHint) {}
}
