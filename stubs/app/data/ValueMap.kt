// Stands in for a play-services-measurement map of values (obfuscated, no readable counterpart) whose copy-and-put
// R8 merged into app.helpers.RemoteDataMapper: duplicate() copies it, put() sets one entry.
package app.data

class ValueMap(private val values: MutableMap<String, Any?> = LinkedHashMap()) {
    fun duplicate(): ValueMap = ValueMap(LinkedHashMap(values))

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    fun get(key: String): Any? = values[key]
}
