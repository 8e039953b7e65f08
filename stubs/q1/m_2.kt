// Stands in for androidx.constraintlayout.widget.ConstraintSet under its R8 name q1.m_2: the set, its
// per-view constraints map (`g`, the private mConstraints), a constraint's layout (`e`) and the layout's
// anchor fields under their short names. All hand on to the real ConstraintSet.
package q1

import androidx.constraintlayout.widget.ConstraintSet

open class m_2 : ConstraintSet() {
    @Suppress("UNCHECKED_CAST")
    val g: HashMap<Int, ConstraintSet.Constraint>
        get() = ConstraintSet::class.java.getDeclaredField("mConstraints").apply { isAccessible = true }
            .get(this) as HashMap<Int, ConstraintSet.Constraint>
}

val ConstraintSet.Constraint.e: ConstraintSet.Layout get() = layout
@get:JvmName("get_j") @set:JvmName("set_j")
var ConstraintSet.Layout.j: Int get() = leftToRight; set(x) { leftToRight = x }
@get:JvmName("get_i") @set:JvmName("set_i")
var ConstraintSet.Layout.i: Int get() = leftToLeft; set(x) { leftToLeft = x }
var ConstraintSet.Layout.G: Int get() = leftMargin; set(x) { leftMargin = x }
var ConstraintSet.Layout.N: Int get() = goneLeftMargin; set(x) { goneLeftMargin = x }
@get:JvmName("get_l") @set:JvmName("set_l")
var ConstraintSet.Layout.l: Int get() = rightToLeft; set(x) { rightToLeft = x }
@get:JvmName("get_k") @set:JvmName("set_k")
var ConstraintSet.Layout.k: Int get() = rightToRight; set(x) { rightToRight = x }
var ConstraintSet.Layout.H: Int get() = rightMargin; set(x) { rightMargin = x }
var ConstraintSet.Layout.P: Int get() = goneRightMargin; set(x) { goneRightMargin = x }
@get:JvmName("get_n") @set:JvmName("set_n")
var ConstraintSet.Layout.n: Int get() = topToBottom; set(x) { topToBottom = x }
@get:JvmName("get_m") @set:JvmName("set_m")
var ConstraintSet.Layout.m: Int get() = topToTop; set(x) { topToTop = x }
var ConstraintSet.Layout.I: Int get() = topMargin; set(x) { topMargin = x }
var ConstraintSet.Layout.O: Int get() = goneTopMargin; set(x) { goneTopMargin = x }
@get:JvmName("get_o") @set:JvmName("set_o")
var ConstraintSet.Layout.o: Int get() = bottomToTop; set(x) { bottomToTop = x }
@get:JvmName("get_p") @set:JvmName("set_p")
var ConstraintSet.Layout.p: Int get() = bottomToBottom; set(x) { bottomToBottom = x }
var ConstraintSet.Layout.J: Int get() = bottomMargin; set(x) { bottomMargin = x }
var ConstraintSet.Layout.Q: Int get() = goneBottomMargin; set(x) { goneBottomMargin = x }
@get:JvmName("get_q") @set:JvmName("set_q")
var ConstraintSet.Layout.q: Int get() = baselineToBaseline; set(x) { baselineToBaseline = x }
@get:JvmName("get_r") @set:JvmName("set_r")
var ConstraintSet.Layout.r: Int get() = baselineToTop; set(x) { baselineToTop = x }
@get:JvmName("get_s") @set:JvmName("set_s")
var ConstraintSet.Layout.s: Int get() = baselineToBottom; set(x) { baselineToBottom = x }
var ConstraintSet.Layout.M: Int get() = baselineMargin; set(x) { baselineMargin = x }
var ConstraintSet.Layout.T: Int get() = goneBaselineMargin; set(x) { goneBaselineMargin = x }
@get:JvmName("get_t") @set:JvmName("set_t")
var ConstraintSet.Layout.t: Int get() = startToEnd; set(x) { startToEnd = x }
@get:JvmName("get_u") @set:JvmName("set_u")
var ConstraintSet.Layout.u: Int get() = startToStart; set(x) { startToStart = x }
var ConstraintSet.Layout.L: Int get() = startMargin; set(x) { startMargin = x }
var ConstraintSet.Layout.S: Int get() = goneStartMargin; set(x) { goneStartMargin = x }
@get:JvmName("get_v") @set:JvmName("set_v")
var ConstraintSet.Layout.v: Int get() = endToStart; set(x) { endToStart = x }
@get:JvmName("get_w") @set:JvmName("set_w")
var ConstraintSet.Layout.w: Int get() = endToEnd; set(x) { endToEnd = x }
var ConstraintSet.Layout.K: Int get() = endMargin; set(x) { endMargin = x }
var ConstraintSet.Layout.R: Int get() = goneEndMargin; set(x) { goneEndMargin = x }
var ConstraintSet.Layout.B: Int get() = circleRadius; set(x) { circleRadius = x }
var ConstraintSet.Layout.A: Int get() = circleConstraint; set(x) { circleConstraint = x }
var ConstraintSet.Layout.C: Float get() = circleAngle; set(x) { circleAngle = x }
