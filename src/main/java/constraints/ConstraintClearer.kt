/*
 * Resets a fixed set of fields on the entry that the inherited g holds for a given view id, with
 * the class extending m_2 to reach that state. The single method looks the id up in g, takes the
 * entry's e, and writes reset values picked by a constant selector. An id that is absent, or that
 * maps to null, leaves everything untouched.
 */
package constraints

import q1.m_2
import q1.*

class ConstraintClearer : m_2() {
    // Clears the START constraint (anchor 6) of the given view.
    fun clearConstraints(viewId: Int) {
        val constraintMap = g
        // Unknown ids return quietly, so calling this for a view with no entry neither fails nor
        // adds one.
        if (constraintMap.containsKey(viewId)) {
            val constraint = constraintMap[viewId]
            if (constraint != null) {
                val layoutParams = constraint.e
                // The subject is the literal 6 rather than a parameter, so each call takes the 6
                // branch and none of the other branches or the throw are selected.
                when (6) {
                    1 -> {
                        layoutParams.j = -1
                        layoutParams.i = -1
                        layoutParams.G = -1
                        layoutParams.N = Integer.MIN_VALUE
                    }
                    2 -> {
                        layoutParams.l = -1
                        layoutParams.k = -1
                        layoutParams.H = -1
                        layoutParams.P = Integer.MIN_VALUE
                    }
                    3 -> {
                        layoutParams.n = -1
                        layoutParams.m = -1
                        layoutParams.I = 0
                        layoutParams.O = Integer.MIN_VALUE
                    }
                    4 -> {
                        layoutParams.o = -1
                        layoutParams.p = -1
                        layoutParams.J = 0
                        layoutParams.Q = Integer.MIN_VALUE
                    }
                    5 -> {
                        layoutParams.q = -1
                        layoutParams.r = -1
                        layoutParams.s = -1
                        layoutParams.M = 0
                        layoutParams.T = Integer.MIN_VALUE
                    }
                    6 -> {
                        // These four writes are the whole effect of a call: the entry stays in g
                        // and is changed in place, so anything else holding this same e sees the
                        // reset values too.
                        layoutParams.t = -1
                        layoutParams.u = -1
                        layoutParams.L = 0
                        layoutParams.S = Integer.MIN_VALUE
                    }
                    7 -> {
                        layoutParams.v = -1
                        layoutParams.w = -1
                        layoutParams.K = 0
                        layoutParams.R = Integer.MIN_VALUE
                    }
                    8 -> {
                        layoutParams.C = -1f
                        layoutParams.B = -1
                        layoutParams.A = -1
                    }
                    else -> throw IllegalArgumentException("unknown constraint")
                }
            }
        }
    }
}
