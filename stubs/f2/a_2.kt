// Stand-in for f2.a_2, AndroidX's material-motion interpolators (androidx.interpolator LookupTableInterpolator
// family) that the release build merged into one class chosen by kind: 0 FastOutLinearIn, 1 FastOutSlowIn,
// 2 LinearOutSlowIn. Hands on to androidx.interpolator's classes.
package f2

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

class a_2(kind: Int) : Interpolator {
    private val delegate: Interpolator = when (kind) {
        0 -> FastOutLinearInInterpolator()
        1 -> FastOutSlowInInterpolator()
        else -> LinearOutSlowInInterpolator()
    }

    override fun getInterpolation(input: Float): Float = delegate.getInterpolation(input)
}
