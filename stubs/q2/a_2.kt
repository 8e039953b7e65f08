// Stands in for media3's Assertions under the short name the merged class app.bridge.ContentWrapper uses:
// j checks a value the player's state requires is set.
package q2

object a_2 {
    @JvmStatic
    fun <T> j(value: T?): T = checkNotNull(value)
}
