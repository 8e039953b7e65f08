/*
 * Reads one value from a JsonReader, using the custom scalar adapters as context.
 */
package app.model;

import app.json.JsonReader;
import com.apollographql.apollo3.api.CustomScalarAdapters;

public interface Resolver {
    Object resolve(JsonReader reader, CustomScalarAdapters context);
}
