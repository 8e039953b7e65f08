// Stands in for the library classes that the merged lambda class app.flow2.DispatchLambda2 reaches in its
// library cases (a slider's drag listener and value holder; a flag store's removal event, entry and scope).
// R8 left them without names the sources import, so they stand under the names used; no app code builds
// these cases. Plain holders of the members read.
package app.flow2

class SliderChangeListener(@JvmField val holder: SliderValueHolder) {
    /** The holder as the drag animation's step (app.flow2.SetValuesLambda) reads it. */
    val binder: SliderValueHolder get() = holder
}

/** The slider's two float states: `j` the dragged value (offset), `k` the last drag velocity. */
class SliderValueHolder(@JvmField val j: Any?, @JvmField val k: Any?) {
    /** `j`'s float state (the offset). */
    val offsetState: Any? get() = (j as? W.d0_2)?.state ?: j

    /** `k`'s float state (the last velocity). */
    val velocityState: Any? get() = (k as? W.d0_2)?.state ?: k
}

class FlagEntry

class FlagRemovedEvent(
    @JvmField val current: Any?,
    @JvmField val entries: MutableList<Any?>,
    @JvmField val scope: FlagScope?,
)

class FlagScope(@JvmField val b: FlagScopeCallback?)

fun interface FlagScopeCallback {
    fun c(scope: FlagScope, value: Any?)
}

/** Matches [entry] itself (kind 1). */
class FlagEntryPredicate(private val entry: Any?, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 === entry
}
