/*
 * Pull-style JSON reading interface: callers check peek or hasNext, then consume the matching
 * token with a begin, end or next method, or use skipValue to pass over a value. Being Closeable,
 * a reader is meant to be closed once reading is done.
 */
package app.json;

import java.io.Closeable;
import java.util.List;

/**
 * nextToken returns Apollo's JsonNumber type, which the writer's jsonValue also accepts.
 */
public interface JsonReader extends Closeable {
    /** The kinds {@link #peek()} returns (1-based, in the order of the streaming reader's token enum). */
    final class Token {
        public static final int BEGIN_ARRAY = 1, END_ARRAY = 2, BEGIN_OBJECT = 3, END_OBJECT = 4, NAME = 5,
                STRING = 6, NUMBER = 7, LONG = 8, BOOLEAN = 9, NULL = 10, END_DOCUMENT = 11, ANY = 12;

        private Token() {
        }
    }

    com.apollographql.apollo3.api.json.JsonNumber nextToken();

    JsonReader beginObject();

    /**
     * Matches the next name against the given options and returns an int result.
     */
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
