/*
 * Receives a value and a velocity, writes them into the offset and velocity float states of the
 * slider's binder, and stores the value in result. A caller sharing the same FloatRef therefore
 * sees the last value written.
 */
package app.flow2

import androidx.compose.runtime.MutableFloatState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class SetValuesLambda(
    val slider: SliderChangeListener,
    val result: Ref.FloatRef
) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val value = (p1 as Number).toFloat()
        val velocity = (p2 as Number).toFloat()
        val binder = slider.binder
        (binder.offsetState as MutableFloatState).floatValue = value
        (binder.velocityState as MutableFloatState).floatValue = velocity
        // Only the value is kept in result, and the velocity lives only in the binder state.
        result.element = value
        return Unit
    }
}
