/*
 * Pairs a mode number with an animated flag, compares instances by both fields, and names Static
 * (2, false) and Animated (1, true).
 */
package style

class TextMotion(val mode: Int, val animated: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TextMotion) return false

        if (this.mode != other.mode) return false
        if (animated != other.animated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + animated.hashCode()
        return result
    }

    override fun toString(): String {
        // Matches by value, so any equal instance prints the constant's name; TextMotion(1, false)
        // matches neither and prints Invalid.
        if (this == Static) return "TextMotion.Static"

        if (this == Animated) return "TextMotion.Animated"

        return "Invalid"
    }

    companion object {
        @JvmField
        val Static: TextMotion = TextMotion(2, false)

        @JvmField
        val Animated: TextMotion = TextMotion(1, true)
    }
}
