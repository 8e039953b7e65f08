// Stands in for Glide's DiskCacheWriteLocker.WriteLock (package-private in com.bumptech.glide.load.engine.cache):
// the lock of one disk-cache key and how many threads want it.
package app.cache

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class WriteLock {
    @JvmField val lock: Lock = ReentrantLock()
    @JvmField var interestedThreads: Int = 0
}
