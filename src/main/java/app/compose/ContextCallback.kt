package app.compose

/**
 * The key lambda the compiled form of LazyListScope.items(list, key = ...) hands the lazy list: the key [keyOf]
 * gives the list's item at the index (ChatListLambda: a language's code, a school's id). [kind] is the case of the
 * release build's merged lambda class; every case reads the list the same way.
 */
class ContextCallback(
    @JvmField val kind: Int,
    private val keyOf: (Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])
}
