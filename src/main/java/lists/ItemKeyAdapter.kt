package lists

/** The key of the item at an index of [items], as [selector] gives it (a lazy list's item keys). */
class ItemKeyAdapter(
    private val kind: Int,
    private val selector: (Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])
}
