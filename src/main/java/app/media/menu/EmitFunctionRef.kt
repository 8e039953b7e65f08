/*
 * Forwards one function-reference object to one of several receiver calls, chosen by the kind
 * value fixed at construction. Each call casts the receiver and argument to what that kind
 * expects.
 */
package app.media.menu

import android.graphics.drawable.Drawable
import coroutines.EventTracker
import app.events.EventViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference shared by several call sites; [kind] selects which receiver call
 * [invoke] forwards to.
 */
internal class EmitFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Kinds 1 and 2 return the receiver call's result; the others return Unit. A kind that does
     * not match the receiver's type fails with ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            // A null argument throws NullPointerException here.
            0 -> { @Suppress("UNCHECKED_CAST") (receiver as EventViewModel<*, Any>).emit(p1!!); Unit }
            1 -> { (receiver as com.bumptech.glide.i_2).e((p1 as Number).toInt()) as com.bumptech.glide.i_2 }
            2 -> { (receiver as com.bumptech.glide.i_2).f(p1 as Drawable) as com.bumptech.glide.i_2 }
            3 -> {
                val rc = receiver as EventTracker
                // Tracker calls lock on the tracker itself, so concurrent counts are serialized.
                synchronized(rc) { rc.track("events", (p1 as Number).toLong()) }
                Unit
            }
            4 -> {
                val rc = receiver as EventTracker
                synchronized(rc) { rc.track("identifys", (p1 as Number).toLong()) }
                Unit
            }
            else -> {
                // Every kind other than 0 to 4 takes this branch.
                val rc = receiver as EventTracker
                val count = (p1 as Number).toLong()
                synchronized(rc) {
                    // Records only at level 4 or above; at level 3 the count is dropped.
                    if (rc.level >= 4) {
                        rc.track("identify_interceptor", count)
                    }
                }
                Unit
            }
        }
    }
}
