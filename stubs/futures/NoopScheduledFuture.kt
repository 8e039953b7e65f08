// Stands in for the monitoring SDK's no-op scheduled future (the SDK isn't served): what executor.NoopScheduledExecutor
// hands back for a task it never runs. Nothing is pending: it is done at once, with no result, and can't be cancelled.
package futures

import java.util.concurrent.Delayed
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class NoopScheduledFuture<T> : ScheduledFuture<T> {
    override fun getDelay(unit: TimeUnit): Long = 0L
    override fun compareTo(other: Delayed): Int = 0L.compareTo(other.getDelay(TimeUnit.NANOSECONDS))
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = false
    override fun isCancelled(): Boolean = false
    override fun isDone(): Boolean = true
    override fun get(): T? = null
    override fun get(timeout: Long, unit: TimeUnit): T? = null
}
