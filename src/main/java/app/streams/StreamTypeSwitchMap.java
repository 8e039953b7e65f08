/*
 * Lookup table with one int slot per StreamType value, built once when the class loads.
 */
package app.streams;

import app.classroom.StreamType;

/**
 * Switch map from {@link StreamType} ordinals to case labels.
 */
public abstract class StreamTypeSwitchMap {

    public static final int[] $SwitchMap$app$content$StreamType;

    static {
        // Every slot starts at 0, and only slot 2 is set, to 1.
        int[] map = new int[StreamType.values().length];
        try {
            StreamType type = StreamType.STREAM_TYPE_ANNOUNCEMENT;
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$content$StreamType = map;
    }
}
