// Stand-in for kotlin.jvm.internal.Intrinsics.compare(int, int) under the name the decompiled sources give
// it (levels.LevelOrder, used by logging.ConsoleLogger to compare log levels). Hands on to Integer.compare.
package levels

object LevelOrder {
    @JvmStatic
    fun compare(a: Int, b: Int): Int = Integer.compare(a, b)
}
