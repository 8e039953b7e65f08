// Stands in for two play-services-measurement internals under their R8 names, whose real names can't be
// told from their one use (app.helpers.RemoteDataMapper): B_2, a function from a value n_2 to the map
// that results (f), and n_2, the value a measurement map holds.
package com.google.android.gms.internal.measurement

interface B_2 {
    fun f(value: n_2): Any?
}

open class n_2 {
    companion object {
        /** The "undefined" value. */
        @JvmField
        val n = n_2()
    }
}
