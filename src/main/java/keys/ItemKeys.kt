package keys

/** Item keys of the lazy lists: [DEFAULT] leaves the keys to Compose, which keys each item by its position. */
object ItemKeys {
    @JvmField
    val DEFAULT: ((index: Int) -> Any)? = null
}
