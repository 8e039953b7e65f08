package util

/** Collection checks the screens' helpers share. */
object CollectionUtils {
    /** True for a null or empty collection. */
    @JvmStatic
    fun isEmptyCollection(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()
}
