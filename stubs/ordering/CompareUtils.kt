// Stands in for kotlin.comparisons' compareValues under the name the sources call it by (the release build's
// facade of Kotlin's comparison helpers); hands on to kotlin.comparisons.compareValues.
package ordering

object CompareUtils {
    @JvmStatic
    fun compareValues(a: Comparable<*>?, b: Comparable<*>?): Int = kotlin.comparisons.compareValues(a, b)
}
