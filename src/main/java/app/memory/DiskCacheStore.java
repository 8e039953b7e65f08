package app.memory;

import keys.CacheKey;

import sources.OwnerSource;

import java.io.File;

/**
 * Reads and writes cached files by key.
 */
public interface DiskCacheStore {
    File getFile(CacheKey key);

    void writeEntry(CacheKey key, OwnerSource writer);
}
