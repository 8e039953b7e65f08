package A9

import android.app.ApplicationExitInfo
import android.os.Build
import timber.log.Timber

/**
 * The application's Runnable lambdas, by id: 3 sets the crash reporter's user id (the SKU) on its worker;
 * 11 reports the last fatal ANR of the previous run to the RUM monitor of the feature's SDK core.
 */
class l(private val id: Int, private val first: Any?, private val second: Any?) : Runnable {

    override fun run() {
        when (id) {
            3 -> (first as zi.c_2.Core).userId = second as String
            11 -> {
                val feature = first as Te.j_2
                val attributes = LinkedHashMap<String, Any?>()
                attributes["message"] = "Fatal ANR"
                attributes["source"] = "source"
                if (Build.VERSION.SDK_INT >= 30) {
                    val exitInfo = second as ApplicationExitInfo
                    attributes["timestamp"] = exitInfo.timestamp
                    attributes["description"] = exitInfo.description
                }
                val monitor = synchronized(Re.b_2.a) { Re.b_2.a[feature.sdkCore] }
                if (monitor is df.b_2) monitor.w(attributes) else Timber.w("Fatal ANR: %s", attributes)
            }
            else -> throw IllegalArgumentException("Unknown lambda $id")
        }
    }
}
