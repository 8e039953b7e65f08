/*
 * Fluent JSON writing interface: each method writes one name, value, null or bracket and returns
 * the writer so calls chain, and it is Closeable.
 */
package app.json;

import java.io.Closeable;

public interface JsonWriter extends Closeable {
    JsonWriter value(String value);

    JsonWriter beginArray();

    JsonWriter name(String value);

    JsonWriter endArray();

    JsonWriter beginObject();

    JsonWriter value(boolean value);

    JsonWriter value(int value);

    JsonWriter endObject();

    JsonWriter value(double value);

    JsonWriter value(long value);

    /**
     * Accepts Apollo's JsonNumber, the type JsonReader.nextToken returns.
     */
    JsonWriter jsonValue(com.apollographql.apollo3.api.json.JsonNumber value);

    JsonWriter nullValue();
}
