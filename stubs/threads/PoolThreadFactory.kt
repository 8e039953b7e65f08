// Stands in for the thread factory of WorkManager's default executors (androidx.work's Configuration, an
// anonymous class the release build named): threads "WM.task-N" for the task executor, "androidx.work-N"
// otherwise.
package threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class PoolThreadFactory(private val isTaskExecutor: Boolean) : ThreadFactory {
    private val threadCount = AtomicInteger(0)

    override fun newThread(runnable: Runnable): Thread {
        val prefix = if (isTaskExecutor) "WM.task-" else "androidx.work-"
        return Thread(runnable, prefix + threadCount.incrementAndGet())
    }
}
