/*
 * Computes a target from the binder's offset, velocity and current value, then passes c_2.m that
 * target if confirmValueChange accepts it, otherwise the unchanged current value.
 */
package app.flow2

import app.session2.ViewHolderBinder
import runtime.StateHolder

suspend fun animateToValueCoroutine(
    binder: ViewHolderBinder,
    velocity: Float
) {
    val currentValue = (binder.currentValueState as StateHolder).value
    val offset = binder.requireOffset()
    val target = binder.computeTarget(offset, velocity, currentValue)
    if ((binder.confirmValueChange as Function1<Any?, Any?>).invoke(target) as Boolean) {
        com.bumptech.glide.c_2.m(binder, target, velocity)
    } else {
        com.bumptech.glide.c_2.m(binder, currentValue, velocity)
    }
}
