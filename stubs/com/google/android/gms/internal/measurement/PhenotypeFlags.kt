// Stands in for Firebase Analytics' (play-services-measurement) phenotype flag classes under the short
// names R8 gave them: each holder (a3_2, R3, ...) has `C`, the supplier of its flag set, and each flag set
// (c3_2, T3_2, ...) has flags read with a(). No flag service is reachable here: every flag reads its off
// value (false, 0, no string).
package com.google.android.gms.internal.measurement

/** One flag, read with [a]. */
class PhenotypeFlagStandIn(private val value: Any?) {
    fun a(): Any? = value
}

/** The supplier of a flag set; [get] loads it (nothing to load here). */
class FlagSetSupplierStandIn {
    fun get(): Any = this
}

object a3_2 {
    @JvmField
    val C = FlagSetSupplierStandIn()
}

object R3 {
    @JvmField
    val C = FlagSetSupplierStandIn()
}

object F3_2 {
    @JvmField
    val C = FlagSetSupplierStandIn()
}

object n3_2 {
    @JvmField
    val C = FlagSetSupplierStandIn()
}

object E3_2 {
    @JvmField
    val C = FlagSetSupplierStandIn()
}

object y3_2 {
    @JvmField
    val C = FlagSetSupplierStandIn()
}

object m3_2 {
    @JvmField
    val C = FlagSetSupplierStandIn()
}

object b3_2 {
    @JvmField
    val C = FlagSetSupplierStandIn()
}

object W3_2 {
    @JvmField
    val C = FlagSetSupplierStandIn()
}

object X3_2 {
    @JvmField
    val C = FlagSetSupplierStandIn()
}

object L3_2 {
    @JvmField
    val C = FlagSetSupplierStandIn()
}

object z3_2 {
    @JvmField
    val C = FlagSetSupplierStandIn()
}

object c3_2 {
    @JvmField
    val u = PhenotypeFlagStandIn(0L)
    @JvmField
    val j0 = PhenotypeFlagStandIn(0L)
    @JvmField
    val O = PhenotypeFlagStandIn(0L)
    @JvmField
    val P = PhenotypeFlagStandIn(0L)
    @JvmField
    val a0 = PhenotypeFlagStandIn(0L)
    @JvmField
    val b0 = PhenotypeFlagStandIn(0L)
    @JvmField
    val d0 = PhenotypeFlagStandIn(0L)
    @JvmField
    val s = PhenotypeFlagStandIn(0L)
    @JvmField
    val t = PhenotypeFlagStandIn(0L)
    @JvmField
    val z = PhenotypeFlagStandIn(0L)
    @JvmField
    val K = PhenotypeFlagStandIn(0L)
    @JvmField
    val R = PhenotypeFlagStandIn(0L)
    @JvmField
    val Y = PhenotypeFlagStandIn(0L)
    @JvmField
    val k = PhenotypeFlagStandIn(0L)
    @JvmField
    val n0 = PhenotypeFlagStandIn(0L)
    @JvmField
    val A = PhenotypeFlagStandIn(false)
    @JvmField
    val c = PhenotypeFlagStandIn(false)
    @JvmField
    val Q = PhenotypeFlagStandIn(null)
    @JvmField
    val m0 = PhenotypeFlagStandIn(null)
    @JvmField
    val o0 = PhenotypeFlagStandIn(null)
}

object T3_2 {
    @JvmField
    val a = PhenotypeFlagStandIn(false)
    @JvmField
    val b = PhenotypeFlagStandIn(false)
    @JvmField
    val c = PhenotypeFlagStandIn(false)
    @JvmField
    val d = PhenotypeFlagStandIn(false)
    @JvmField
    val e = PhenotypeFlagStandIn(false)
    @JvmField
    val f = PhenotypeFlagStandIn(false)
    @JvmField
    val g = PhenotypeFlagStandIn(false)
}

object H3_2 {
    @JvmField
    val a = PhenotypeFlagStandIn(false)
}

object p3 {
    @JvmField
    val a = PhenotypeFlagStandIn(false)
    @JvmField
    val b = PhenotypeFlagStandIn(false)
    @JvmField
    val c = PhenotypeFlagStandIn(false)
}

object G3_2 {
    @JvmField
    val d = PhenotypeFlagStandIn(false)
    @JvmField
    val e = PhenotypeFlagStandIn(false)
    @JvmField
    val i = PhenotypeFlagStandIn(false)
}

object A3_2 {
    @JvmField
    val a = PhenotypeFlagStandIn(false)
}

object o3_2 {
    @JvmField
    val a = PhenotypeFlagStandIn(false)
    @JvmField
    val b = PhenotypeFlagStandIn(false)
}

object d3 {
    @JvmField
    val a = PhenotypeFlagStandIn(0L)
}

object Y3_2 {
    @JvmField
    val a = PhenotypeFlagStandIn(false)
}

object Z3_2 {
    @JvmField
    val a = PhenotypeFlagStandIn(false)
}

object N3_2 {
    @JvmField
    val a = PhenotypeFlagStandIn(false)
}

object B3_2 {
    @JvmField
    val b = PhenotypeFlagStandIn(0L)
}
