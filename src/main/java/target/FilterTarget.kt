package target

/**
 * What a filter rule (app.filter.FilterRule) writes to when it is applied to a value: the text the value
 * reads as, and the mode a condition rule switches it to (-1 hidden, 2 flagged, 0 as is).
 */
open class FilterTarget {
    open var mode: Int = 0
    open var text: String? = null
}
