package tracking

/** Collects the settings of the product analytics client, one key/value entry each, in order. */
class TrackingConfigBuilder {
    val entries: MutableList<Pair<String, Any?>> = ArrayList()

    fun set(key: String, value: Any?): TrackingConfigBuilder {
        entries.removeAll { it.first == key }
        entries.add(key to value)
        return this
    }
}
