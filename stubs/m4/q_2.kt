// Stands in for a Compose slider's drag state under its minified name (m4.q_2), for the members
// app.flow2.DispatchLambda2 calls: `n` its change listener, h() the current drag event, u/v set the
// pressed interaction and the pending one. Plain holder.
package m4

open class q_2 {
    @JvmField
    var n: Any? = null

    private var pressed: Any? = null
    private var pending: Any? = null

    open fun h(): DragEvent = DragEvent { Float.NaN }

    fun u(interaction: Any?) {
        pressed = interaction
    }

    fun v(interaction: Any?) {
        pending = interaction
    }

    /** Where the drag puts the thumb for a target, NaN when it can't tell. */
    fun interface DragEvent {
        fun positionFor(target: Any?): Float
    }
}
