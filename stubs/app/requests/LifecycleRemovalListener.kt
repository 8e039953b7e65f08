// Stands in for the listener Glide's LifecycleRequestManagerRetriever adds to each lifecycle it serves
// (an anonymous class there): when the lifecycle is destroyed its request manager leaves the retriever's
// map (app.helpers.RemoteDataMapper's map in that case).
package app.requests

import androidx.lifecycle.Lifecycle
import com.bumptech.glide.manager.LifecycleListener

class LifecycleRemovalListener(
    private val managers: MutableMap<*, *>,
    private val lifecycle: Lifecycle,
) : LifecycleListener {
    override fun onStart() {}

    override fun onStop() {}

    override fun onDestroy() {
        managers.remove(lifecycle)
    }
}
