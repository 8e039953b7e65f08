// Stand-in for kotlin.collections.CollectionsKt (the merged collection helpers) under its minified name
// (Cl.y_2), for the members the sources call: E0 = drop(1) (the constant argument was folded in),
// I0 = first, J0 = firstOrNull, O0 = joinToString$default (bit mask of defaulted arguments),
// P0 = last, Q0 = lastOrNull, g1 = toList. Each hands on to the stdlib function.
package Cl

object y_2 {
    @JvmStatic
    fun <T> E0(iterable: Iterable<T>): List<T> = iterable.drop(1)

    @JvmStatic
    fun <T> I0(iterable: Iterable<T>): T = iterable.first()

    @JvmStatic
    fun <T> J0(iterable: Iterable<T>): T? = iterable.firstOrNull()

    @JvmStatic
    fun <T> O0(
        iterable: Iterable<T>,
        separator: CharSequence?,
        prefix: CharSequence?,
        postfix: CharSequence?,
        limit: Int,
        truncated: CharSequence?,
        transform: ((T) -> CharSequence)?,
        defaultsMask: Int,
    ): String = iterable.joinToString(
        separator = if (defaultsMask and 1 != 0 || separator == null) ", " else separator,
        prefix = if (defaultsMask and 2 != 0 || prefix == null) "" else prefix,
        postfix = if (defaultsMask and 4 != 0 || postfix == null) "" else postfix,
        limit = if (defaultsMask and 8 != 0) -1 else limit,
        truncated = if (defaultsMask and 16 != 0 || truncated == null) "..." else truncated,
        transform = if (defaultsMask and 32 != 0) null else transform,
    )

    @JvmStatic
    fun <T> P0(iterable: Iterable<T>): T = iterable.last()

    @JvmStatic
    fun <T> Q0(iterable: Iterable<T>): T? = iterable.lastOrNull()

    @JvmStatic
    fun <T> g1(iterable: Iterable<T>): List<T> = iterable.toList()
}
