// Stands in for Firebase's JSON data encoder (firebase-encoders-json: the encoder's configuration and its
// object encoder context; not served by the registry) as the merged class app.adapter.TaggedAdapter uses it to
// serialize an object to a JSON string. The per-class encoders are kept but not consulted: Gson does the work.
package encoding

import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonWriter
import java.io.Writer

class JsonEncoderConfig(
    @JvmField val encoders: Map<Class<*>, Any?>,
    @JvmField val valueEncoders: Map<Class<*>, Any?>,
    @JvmField val defaultEncoder: Any?,
    @JvmField val ignoreNulls: Boolean,
)

class JsonObjectEncoder(
    writer: Writer,
    private val encoders: Map<Class<*>, Any?>,
    private val valueEncoders: Map<Class<*>, Any?>,
    private val defaultEncoder: Any?,
    private val ignoreNulls: Boolean,
) {
    @JvmField val jsonWriter: JsonWriter = JsonWriter(writer)

    private val gson = GsonBuilder().apply { if (!ignoreNulls) serializeNulls() }.create()

    fun add(o: Any?): JsonObjectEncoder {
        if (o == null) jsonWriter.nullValue() else gson.toJson(o, o.javaClass, jsonWriter)
        return this
    }

    fun close() {
        jsonWriter.flush()
    }
}
