package app.threads

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * An implementation of [ThreadFactory] which creates named threads.
 * @param kind 0 wraps the default factory and gives every thread [namePrefix] as its name;
 * any other value creates numbered "datadog-" threads.
 */
class NamedThreadFactory(private val namePrefix: String, private val kind: Int) :
    ThreadFactory {
    /**
     * A ThreadFactory when kind is 0, else a counter from 1; newThread casts on the same test.
     */
    private val delegate: Any = when (kind) {
        0 -> Executors.defaultThreadFactory()
        else -> AtomicInteger(1)
    }

    override fun newThread(r: Runnable): Thread {
        return when {
            kind != 0 -> Thread(
                r,
                "datadog-$namePrefix-thread-${(delegate as AtomicInteger).getAndIncrement()}"
            ).apply {
                // Set here so threads don't inherit the creating thread's priority and daemon
                // flag.
                priority = Thread.NORM_PRIORITY
                isDaemon = false
            }
            else -> (delegate as ThreadFactory).newThread(WorkScheduler(r, 0)).apply { name = namePrefix }
        }
    }
}
