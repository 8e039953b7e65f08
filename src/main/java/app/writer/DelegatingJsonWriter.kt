/*
 * Forwards every JsonWriter call unchanged to the wrapped writer and returns this wrapper, so
 * chained calls keep going through it and not through the wrapped writer. Begin, end, name, value,
 * null and raw-value calls all pass straight through with no buffering or checks of their own.
 * Close closes the wrapped writer.
 */
package app.writer

import com.apollographql.apollo3.api.json.JsonNumber as JsonElement
import app.json.JsonWriter

class DelegatingJsonWriter(val wrappedWriter: JsonWriter) : JsonWriter {
    
    val pendingEntries = LinkedHashMap<Any, Any>()
    override fun beginArray(): JsonWriter {
        wrappedWriter.beginArray()
        return this
    }

    override fun endArray(): JsonWriter {
        wrappedWriter.endArray()
        return this
    }

    override fun beginObject(): JsonWriter {
        wrappedWriter.beginObject()
        return this
    }

    override fun endObject(): JsonWriter {
        wrappedWriter.endObject()
        return this
    }

    override fun name(name: String): JsonWriter {
        wrappedWriter.name(name)
        return this
    }

    override fun value(value: String): JsonWriter {
        wrappedWriter.value(value)
        return this
    }

    override fun value(value: Long): JsonWriter {
        wrappedWriter.value(value)
        return this
    }

    override fun value(value: Int): JsonWriter {
        wrappedWriter.value(value)
        return this
    }

    override fun value(value: Boolean): JsonWriter {
        wrappedWriter.value(value)
        return this
    }

    override fun value(value: Double): JsonWriter {
        wrappedWriter.value(value)
        return this
    }

    override fun nullValue(): JsonWriter {
        wrappedWriter.nullValue()
        return this
    }

    /**
     * JsonElement here is Apollo's JsonNumber under an import alias, so this overload takes an
     * Apollo JsonNumber and hands it to the wrapped writer.
     */
    override fun jsonValue(value: JsonElement): JsonWriter {
        wrappedWriter.jsonValue(value)
        return this
    }

    override fun close() {
        wrappedWriter.close()
    }
}
