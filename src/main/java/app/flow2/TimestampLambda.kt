/*
 * A one-argument callback whose kind picks the branch. Kind 0 ignores its argument and converts a
 * swipe-state value through Rl, Qg and c1. Any other kind requires p1 to be a Number and returns
 * the converter's N of PanelDefaults.threshold.
 */
package app.flow2

import kotlin.jvm.internal.Lambda

class TimestampLambda(
    val panel: PanelState,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(
        p1: Any?
    ): Any? =
        when (kind) {
            0 -> {
                val pixels = Rl.a_2.z(panel.swipeState.s())
                c1.h_2(Qg.d_2.b(pixels, 0))
            }
            else -> {
                (p1 as Number).toFloat()
                PanelState.converterOf(panel).N(PanelDefaults.threshold)
            }
        }
}
