// Stands in for Glide's LifecycleLifecycle (com.bumptech.glide.manager, package-private there): Glide's
// Lifecycle over an androidx Lifecycle, telling its listeners of start, stop and destroy. Used by
// app.helpers.RemoteDataMapper's request manager retriever case.
package app.requests

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.manager.LifecycleListener
import java.util.Collections
import java.util.WeakHashMap

class LifecycleAdapter(private val lifecycle: Lifecycle) :
    com.bumptech.glide.manager.Lifecycle, DefaultLifecycleObserver {

    private val listeners: MutableSet<LifecycleListener> =
        Collections.newSetFromMap(WeakHashMap<LifecycleListener, Boolean>())

    init {
        lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        listeners.toList().forEach { it.onStart() }
    }

    override fun onStop(owner: LifecycleOwner) {
        listeners.toList().forEach { it.onStop() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        listeners.toList().forEach { it.onDestroy() }
        owner.lifecycle.removeObserver(this)
    }

    override fun addListener(listener: LifecycleListener) {
        listeners.add(listener)
        when {
            lifecycle.currentState == Lifecycle.State.DESTROYED -> listener.onDestroy()
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> listener.onStart()
            else -> listener.onStop()
        }
    }

    override fun removeListener(listener: LifecycleListener) {
        listeners.remove(listener)
    }
}
