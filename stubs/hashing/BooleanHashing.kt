// Stands in for the hash step R8 outlined from Material's ripple node factory (app.flow2.IndicatorSpec.hashCode):
// the running hash plus the Float's hash, times the factor.
package hashing

object BooleanHashing {
    @JvmStatic
    fun combine(hash: Int, value: Float, factor: Int): Int = (hash + value.hashCode()) * factor
}
