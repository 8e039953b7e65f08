package app.sync

import kotlinx.coroutines.sync.Mutex

/** Holds the mutex that keeps a cache's refreshes from overlapping. */
class MutexHolder {
    val mutex: Mutex = Mutex()
}
