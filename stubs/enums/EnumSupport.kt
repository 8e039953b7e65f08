// Stands in for the helpers the release build's enum unboxing (R8) wrote for enums it turned into ints: an enum
// value is its ordinal + 1; values are 1..count. Called members only.
package enums

object EnumSupport {
    /** The unboxed values of an enum of [count] constants: 1..count. */
    @JvmStatic
    fun valuesOf(count: Int): IntArray = IntArray(count) { it + 1 }

    /** The ordinal of an unboxed enum value. */
    @JvmStatic
    fun ordinalOf(value: Int): Int = value - 1
}
