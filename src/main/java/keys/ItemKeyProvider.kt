package keys

/**
 * The per-index lambda the compiled form of LazyListScope.items(list, ...) hands the lazy list: what [ofItem] gives
 * for the list's item at the index (ChatListLambda's class and participant lists: the items' content type, none).
 * [kind] is the case of the release build's merged lambda class; every case reads the list the same way.
 */
class ItemKeyProvider(
    @JvmField val kind: Int,
    private val ofItem: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = ofItem(items[index])
}
