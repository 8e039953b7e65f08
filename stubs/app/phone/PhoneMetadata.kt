// Stands in for libphonenumber's metadata loading (not in the build): the source of a metadata file's bytes,
// the parser of one file into region entries, and the container that keeps them by region code ("001" for
// non-geographic entities) or by country calling code. Plain holders: no metadata file ships here, so
// opening one fails as the library's loader does for a missing file.
package app.phone

import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Function

class RegionMetadata(@JvmField val regionCode: String, @JvmField val countryCode: Int)

interface MetadataSource

fun interface MetadataLoader {
    fun open(fileName: String): InputStream
}

class MetadataParser {
    companion object {
        @JvmStatic
        fun parse(stream: InputStream): Collection<RegionMetadata> {
            stream.close()
            throw IllegalStateException("empty metadata")
        }
    }
}

class MetadataStore<K>(@JvmField val keyFunction: Function<RegionMetadata, K>) {
    private val entries = ConcurrentHashMap<K, RegionMetadata>()

    fun put(entry: RegionMetadata) {
        entries[keyFunction.apply(entry)] = entry
    }

    fun get(key: K): RegionMetadata? = entries[key]
}

class MetadataContainer : MetadataSource {
    @JvmField
    val regionStore = MetadataStore<String> { it.regionCode }

    @JvmField
    val nonGeographicStore = MetadataStore<Int> { it.countryCode }
}
