// Stand in for the Google data transport runtime (com.google.android.datatransport:transport-runtime,
// not on the app's classpath) that app.memory.ApplicationComponent.createComponent wires like its
// generated Dagger component: the component and the factories of its parts. Each factory hands back what
// it is built from; nothing is scheduled or uploaded anywhere.
package runtime

import inject.ValueProvider
import java.util.concurrent.Executors

class RuntimeComponent {
    @JvmField var executorProvider: ValueProvider? = null
    @JvmField var contextFactory: ValueProvider? = null
    @JvmField var registryProvider: ValueProvider? = null
    @JvmField var schemaFactory: ValueProvider? = null
    @JvmField var storeProvider: ValueProvider? = null
    @JvmField var runtimeProvider: ValueProvider? = null
}

/** The single-thread executor of the runtime. */
object ExecutorFactory : ValueProvider {
    val INSTANCE: ExecutorFactory get() = this

    override fun get(): Any? = Executors.newSingleThreadExecutor()
}

/** A module binding: [kind] 3 the application context itself, others a value derived from [source]. */
class ModuleFactory(private val kind: Int, private val source: Any?) : ValueProvider {
    override fun get(): Any? = if (source is ValueProvider) source.get() else source
}

class PairFactory(private val first: ValueProvider, private val second: ValueProvider, private val kind: Int) : ValueProvider {
    override fun get(): Any? = Pair(first.get(), second.get())
}

class ConfigFactory(private val kind: Int) : ValueProvider {
    override fun get(): Any? = kind
}

class CompositeFactory(
    private val first: ValueProvider,
    private val second: ValueProvider,
    private val third: ValueProvider,
    private val kind: Int,
) : ValueProvider {
    override fun get(): Any? = Triple(first.get(), second.get(), third.get())
}
