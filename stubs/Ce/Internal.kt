// Stand-ins for Datadog's SdkInternalLogger and its executor helper submitSafe (dd-sdk-android-core, not
// served by the registry), under their minified names. The logger writes to android.util.Log.
package Ce

import android.util.Log
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException

/** ExecutorService.submitSafe(operationName, logger, runnable). */
object c_2 {
    @JvmStatic
    fun h(executor: ExecutorService, operationName: String, logger: le.e_2, runnable: Runnable): Future<*>? =
        try {
            executor.submit(runnable)
        } catch (e: RejectedExecutionException) {
            logger.a(Yd.b_2.ERROR, Yd.c_2.MAINTAINER, { "Unable to schedule $operationName task on the executor" }, e, false)
            null
        }
}

/** SdkInternalLogger: user and maintainer messages go to logcat under the tag "Datadog". */
class d_2 : le.e_2 {
    private val onceMessages = Collections.synchronizedSet(HashSet<String>())

    override fun a(level: Yd.b_2, target: Yd.c_2, message: () -> String, throwable: Throwable?, onlyOnce: Boolean) {
        val text = message()
        if (onlyOnce && !onceMessages.add(text)) return
        val priority = when (level) {
            Yd.b_2.VERBOSE -> Log.VERBOSE
            Yd.b_2.DEBUG -> Log.DEBUG
            Yd.b_2.INFO -> Log.INFO
            Yd.b_2.WARN -> Log.WARN
            Yd.b_2.ERROR -> Log.ERROR
        }
        Log.println(priority, "Datadog", if (throwable == null) text else text + "\n" + Log.getStackTraceString(throwable))
    }

    companion object {
        @JvmField
        val a = d_2()
    }
}
