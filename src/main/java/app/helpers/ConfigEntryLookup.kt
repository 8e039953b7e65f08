/*
 * Acts as a 20-entry LRU cache whose misses are filled from a SessionStore. A non-empty key with a
 * stored config whose m() is nonzero is applied or loaded, then looked up in the store's entry
 * cache; any other key gives null.
 */
package app.helpers

import android.text.TextUtils
import androidx.collection.LruCache
import app.chat.mapper2.Preconditions
import com.google.android.gms.internal.measurement.v_2

class ConfigEntryLookup(val store: SessionStore) : LruCache<String, v_2>(20) {

    public override fun create(key: String): v_2? {
        Preconditions.checkNotEmpty(key)
        store.ensureInitialized()
        Preconditions.checkNotEmpty(key)
        if (!TextUtils.isEmpty(key)) {
            val config = store.configs[key]
            if (config != null && config.m() != 0) {
                if (store.configs.containsKey(key) && store.configs[key] != null) {
                    store.applyConfig(key, store.configs[key])
                } else {
                    store.loadConfig(key)
                }
                // Looks the key up in a copy of the entry cache taken under its lock.
                return store.entryCache.snapshot()[key]
            }
        }
        // A null result leaves nothing cached, so the next get for this key calls create again.
        return null
    }
}
