// Stands in for Compose's Color (a value class over a packed Long) under the name the app.flow2 and style files use.
package graphics

import androidx.compose.ui.graphics.Color

typealias ColorValue = Color

/** A colour from its packed value (the Long the compiled form of Color passes around). */
fun ColorValue(packed: Long): Color = Color(packed.toULong())

/** The alpha of the colour whose packed value is [packed]. */
fun Color.Companion.alphaOf(packed: Long): Float = Color(packed.toULong()).alpha

/** Whether two packed colours are the same colour (Color.equals-impl0, as app.flow2.IndicatorSpec compares them). */
fun Color.Companion.areEqual(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

/** The hash of the colour producer a ripple factory made from a plain colour has not (none: 0), as IndicatorSpec reads it. */
val Color.Companion.hashSeed: Int get() = 0
