// Stand-in for kotlin.text.StringsKt___StringsKt (the generated string operations) under its minified name
// (Xl.m_2), for the member the sources call: T0 = takeLast(4) with the constant argument folded in (the
// last digits of the phone number the sign-in code was sent to).
package Xl

object m_2 {
    @JvmStatic
    fun T0(text: String): String = text.takeLast(4)
}
