package app.model;

import app.adapter.TaggedAdapter;
import app.json.JsonWriter;

public interface Descriptor {
    TaggedAdapter getFactory();

    String getDescription();

    void apply(JsonWriter jsonWriter, ResolveContext context);

    String id();
    String name();
}
