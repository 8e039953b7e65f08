package app.json;

import java.io.Closeable;
import java.util.List;

public interface JsonReader extends Closeable {
    JsonElement nextToken();

    JsonReader beginObject();

    int selectName(List options);

    JsonReader endArray();

    JsonReader endObject();

    int peek();

    JsonReader beginArray();

    double nextDouble();

    int nextInt();

    long nextLong();

    void nextNull();

    String nextName();

    String nextString();

    void skipValue();

    boolean nextBoolean();

    boolean hasNext();
}
