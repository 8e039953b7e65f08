package app.memory;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/**
 * Reads and writes cached files by key.
 */
public interface DiskCacheStore {
    /**
     * Both methods address an entry by the same Key.
     */
    File getFile(Key key);

    void writeEntry(Key key, DiskCache.Writer writer);
}
