// Stands in for parts of Compose's Recomposer and composer under their R8 names whose members are private
// in the library (androidx.compose.runtime.Recomposer: stateLock, _state, closeCause, deriveStateLocked;
// the pending group's key map value class): y0_2 is a recomposer's state as the frame-clock lambda reads it
// (b: its lock, x(): the continuation awaiting work, r: its state, d: why it closed); Z_2 wraps the key map.
package W

import androidx.collection.MutableScatterMap
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow

class y0_2 {
    @JvmField
    val b: Any = Any()

    @JvmField
    val r: MutableStateFlow<Recomposer.State> = MutableStateFlow(Recomposer.State.Inactive)

    @JvmField
    var d: Throwable? = null

    private var awaiter: CancellableContinuation<Unit>? = null

    fun x(): CancellableContinuation<Unit>? = awaiter.also { awaiter = null }
}

class Z_2(@JvmField val map: MutableScatterMap<Any, Any?>)
