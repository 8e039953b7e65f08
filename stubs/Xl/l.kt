// Stand-in for kotlin.text.StringsKt (the merged string helpers) under its minified name (Xl.l), for the
// members the sources call: a0 = contains(other, ignoreCase), l0 = isBlank, o0 = lines,
// w0 = replace(old, new) (case-sensitive), H0 = substringAfterLast(delimiter). Each hands on to the stdlib.
// Sources that import Xl.a0 / Xl.c0 / Xl.C0 use the same helpers as extensions: see StringsExt.kt.
package Xl

object l {
    @JvmStatic
    fun a0(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic
    fun l0(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun o0(text: CharSequence): List<String> = text.lines()

    @JvmStatic
    fun w0(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

    @JvmStatic
    fun H0(text: String, delimiter: String): String = text.substringAfterLast(delimiter)
}
