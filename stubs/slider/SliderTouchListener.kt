// Stands in for a library listener with a priority (unidentified; R8 left it under this name) that the merged
// comparator app.layout.ItemComparator orders, highest priority first.
package slider

class SliderTouchListener(@JvmField val priority: Int = 0)
