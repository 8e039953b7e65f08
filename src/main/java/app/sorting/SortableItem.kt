package app.sorting

/**
 * An item the server gives a sort order (DispatchingFunction2 kind 3 compares two of them: ascending
 * when both have an order, the ones without an order (0) last).
 */
interface SortableItem {
    val sortOrder: Int
}
