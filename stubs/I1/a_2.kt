// Stands in for androidx.core's PathInterpolatorCompat under its minified name (I1.a_2): b(x1, y1, x2, y2) is
// create, the cubic Bézier interpolator.
package I1

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

object a_2 {
    @JvmStatic
    fun b(controlX1: Float, controlY1: Float, controlX2: Float, controlY2: Float): Interpolator =
        PathInterpolatorCompat.create(controlX1, controlY1, controlX2, controlY2)
}
