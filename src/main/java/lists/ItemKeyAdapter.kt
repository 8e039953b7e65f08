package lists

/**
 * The key of the item at an index of [items] (a lazy list's item keys): what [selector] gives for the item, made
 * unique across the list's groups by the group's list and the index (keys are strings, as Android saves them).
 */
class ItemKeyAdapter(
    private val kind: Int,
    private val selector: (Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = "${System.identityHashCode(items)}-$index-${selector(items[index])}"
}
