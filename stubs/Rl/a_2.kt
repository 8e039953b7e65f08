// Stand-in for kotlin.math.MathKt under its minified name (Rl.a_2), for the member the sources call:
// z = Float.roundToInt (a swipe offset in pixels to whole pixels).
package Rl

import kotlin.math.roundToInt

object a_2 {
    @JvmStatic
    fun z(value: Float): Int = value.roundToInt()
}
