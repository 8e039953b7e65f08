/*
 * Describes an entry that exposes an id, a name, a description and an adapter, and writes itself
 * to a JsonWriter.
 */
package app.model;

import app.adapter.TaggedAdapter;
import app.json.JsonWriter;

public interface Descriptor {
    TaggedAdapter getFactory();

    String getDescription();

    void apply(JsonWriter jsonWriter, com.apollographql.apollo3.api.CustomScalarAdapters context);

    String id();
    String name();
}
