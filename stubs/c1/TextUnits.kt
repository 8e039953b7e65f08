// Stands in for Compose's TextUnit / TextUnitType helpers on packed values (the type in bits 32..39, the
// float value in the low 32 bits) under the short names the merged class app.bridge.ContentWrapper uses;
// Compose keeps the packed constructor internal. m_2.b is the type, m_2.c the value, n_2.a type equality.
package c1

object m_2 {
    @JvmStatic
    fun b(packedTextUnit: Long): Long = packedTextUnit and 0xFF_0000_0000L

    @JvmStatic
    fun c(packedTextUnit: Long): Float = Float.fromBits((packedTextUnit and 0xFFFF_FFFFL).toInt())
}

object n_2 {
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}
