// Stand-ins for Firebase Crashlytics (firebase-crashlytics, not served by the registry): c_2 is
// FirebaseCrashlytics under its minified name, CrashlyticsRegistrar makes it a FirebaseApp component
// (name it in the manifest's ComponentDiscoveryService metadata). Reports go nowhere; the custom keys and
// user id callers set are kept in memory.
package zi

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class c_2 {
    /** The Crashlytics core. */
    @JvmField
    val a = Core()

    @Volatile
    var collectionEnabled = false
        private set

    /** setCrashlyticsCollectionEnabled(true). */
    fun a() {
        collectionEnabled = true
    }

    class Core {
        /** The core's workers. */
        @JvmField
        val o = Workers()

        @Volatile
        var userId: String? = null

        @JvmField
        val customKeys: MutableMap<String, String> = ConcurrentHashMap()
    }

    class Workers {
        /** The common worker: runs tasks one after another off the main thread. */
        @JvmField
        val a = Worker()
    }

    class Worker {
        private val executor: ExecutorService =
            Executors.newSingleThreadExecutor { r -> Thread(r, "crashlytics-worker").apply { isDaemon = true } }

        /** submit(task). */
        fun a(task: Runnable): Future<*> = executor.submit(task)
    }
}

class CrashlyticsRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> =
        listOf(Component.builder(c_2::class.java).factory { c_2() }.build())
}
