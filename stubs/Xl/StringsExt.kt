// Stand-in for kotlin.text.StringsKt's helpers under their minified names, as the extensions the sources
// import from package Xl: a0 = contains(other, ignoreCase), c0 = endsWith(suffix, ignoreCase),
// C0 = startsWith(prefix, ignoreCase). Each hands on to the stdlib.
@file:JvmName("StringsExt")

package Xl

fun CharSequence.a0(other: CharSequence, ignoreCase: Boolean): Boolean = contains(other, ignoreCase)

fun String.c0(suffix: String, ignoreCase: Boolean): Boolean = endsWith(suffix, ignoreCase)

fun String.C0(prefix: String, ignoreCase: Boolean): Boolean = startsWith(prefix, ignoreCase)
