// Stand-in for the string-building helper R8 outlined from Kotlin's string templates, under the name style.BrushStyle
// calls it: appends a value and a closing character and gives the string.
package text

object StringBuilderUtils {
    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, value: Float, suffix: Char): String =
        builder.append(value).append(suffix).toString()
}
