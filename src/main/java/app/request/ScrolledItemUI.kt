package app.request

/**
 * Instances at the same position are equal even with different items, so deduplication keeps only
 * one.
 */
class ScrolledItemUI(val position: Int, val item: RequestBase) {

    // Equality and hash rely on the position only; the item is ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as ScrolledItemUI
        return position == other.position
    }

    override fun hashCode(): Int {
        return position
    }

    override fun toString(): String {
        return "ScrolledItemUI(position=$position, item=$item)"
    }
}
