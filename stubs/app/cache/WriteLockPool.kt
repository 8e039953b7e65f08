// Stands in for Glide's DiskCacheWriteLocker.WriteLockPool (package-private in com.bumptech.glide.load.engine.cache):
// up to ten released write locks kept for reuse.
package app.cache

import java.util.ArrayDeque
import java.util.Queue

@Suppress("UNUSED_PARAMETER")
class WriteLockPool(marker: Int = 0) {
    @JvmField val queue: Queue<WriteLock> = ArrayDeque()

    fun obtain(): WriteLock = synchronized(queue) { queue.poll() } ?: WriteLock()
}
