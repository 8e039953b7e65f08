package app.model;

import app.json.JsonReader;

public interface Resolver {
    Object resolve(JsonReader reader, ResolveContext context);
}
