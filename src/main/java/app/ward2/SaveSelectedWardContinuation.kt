package app.ward2

// Passes a given ward through; otherwise loads the last selected ward from preferences into the cache.
internal class SaveSelectedWardContinuation(val store: WardStore) {
    suspend operator fun invoke(value: String?): String? {
        if (value != null) return value
        val lockedMutex = store.mutex
        // Same mutex as WardStore.selectWard, so loading cannot interleave with saving a ward.
        lockedMutex.lock()
        try {
            val selectedWard = store.keyValueDataSource.preferences.getString("last_selected_ward")
            store.cache.state.value = selectedWard
        } finally {
            lockedMutex.unlock()
        }
        // Returns null even after loading; the ward reaches callers only through the cache.
        return null
    }
}
