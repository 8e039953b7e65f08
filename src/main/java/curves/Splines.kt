// The curves AppUtils.createCurve builds (the release build merged ConstraintLayout's CurveFit into
// app.auth.countryselector.AppUtils, so its subclasses extend AppUtils): a constant value, a linear curve and a
// monotonic spline through the given points. Each hands on to ConstraintLayout's own CurveFit of that kind.
package curves

import androidx.constraintlayout.core.motion.utils.CurveFit
import androidx.constraintlayout.core.motion.utils.LinearCurveFit
import androidx.constraintlayout.core.motion.utils.MonotonicCurveFit
import app.auth.countryselector.AppUtils

/** An AppUtils curve answered by a ConstraintLayout [CurveFit] (the value's first dimension for the 1-arg forms). */
abstract class FittedCurve : AppUtils() {
    protected abstract val fit: CurveFit

    override fun getTimePoints(): DoubleArray = fit.timePoints

    override fun getPos(t: Double): Double = fit.getPos(t, 0)

    override fun getPos(t: Double, output: DoubleArray) = fit.getPos(t, output)

    override fun getPos(t: Double, output: FloatArray) = fit.getPos(t, output)

    override fun getSlope(t: Double): Double = fit.getSlope(t, 0)

    override fun getSlope(t: Double, output: DoubleArray) = fit.getSlope(t, output)

    override fun describe(): String = "${javaClass.simpleName}${getTimePoints().contentToString()}"
}

/** The same value at every time. */
class ConstantSpline : FittedCurve() {
    @JvmField
    var time: Double = 0.0

    @JvmField
    var value: DoubleArray = DoubleArray(0)

    override val fit: CurveFit by lazy { CurveFit.get(CurveFit.CONSTANT, doubleArrayOf(time), arrayOf(value)) }
}

/** Straight lines between the points (its fields are set by AppUtils.createCurve). */
class GeneralSpline : FittedCurve() {
    @JvmField
    var scratch: DoubleArray? = null

    @JvmField
    var times: DoubleArray = DoubleArray(0)

    @JvmField
    var values: Array<DoubleArray> = emptyArray()

    override val fit: CurveFit by lazy { LinearCurveFit(times, values) }
}

/** A monotonic cubic spline through the points. */
class LinearSpline(times: DoubleArray, values: Array<DoubleArray>) : FittedCurve() {
    override val fit: CurveFit = MonotonicCurveFit(times, values)
}
