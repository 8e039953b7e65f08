// Stands in for the Runnable wrapper of Glide's GlideExecutor.DefaultPriorityThreadFactory, under the name the
// release build left it (app.threads.NamedThreadFactory, kind 0): runs the task at background thread priority.
package app.threads

import android.os.Process

class WorkScheduler(private val task: Runnable, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE)
        }
        task.run()
    }
}
