// Helpers shared by the stand-ins for minified Compose names (P.q2_2, P.B_2, layout b_2/c_2...): raw bits of the
// inline classes (Color, TextUnit) back to the real types, and running a composable body from a compiled-form entry
// point that is handed the Composer explicitly.
package P

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Color from its raw bits (Color.value as Long). */
fun colorOf(bits: Long): Color = Color(bits.toULong())

/** TextUnit from its packed bits (0 is Unspecified; the unit type in the high 32 bits: 1 sp, 2 em). */
fun textUnitOf(bits: Long): TextUnit {
    val value = Float.fromBits((bits and 0xffffffffL).toInt())
    return when (bits ushr 32) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}

fun overflowOf(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/**
 * Runs a composable body with an explicit Composer, from the compiled-form entry points above: the body is a
 * composable lambda, invoked the way compiled code invokes one (Function2<Composer, Int, *>), inside a group.
 */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
fun runComposable(composer: Composer, key: Int, content: @Composable () -> Unit) {
    composer.startReplaceGroup(key)
    (content as Function2<Composer, Int, Any?>).invoke(composer, 0)
    composer.endReplaceGroup()
}

/** A compiled composable lambda (Function2<Composer, Int, *>) as a @Composable () -> Unit. */
fun composable(f: Function2<Composer, Int, Any?>): @Composable () -> Unit = { f.invoke(currentComposer, 0) }

/** A compiled composable RowScope lambda as a @Composable RowScope.() -> Unit. */
fun rowContent(f: Function3<RowScope, Composer, Int, Any?>): @Composable RowScope.() -> Unit = { f.invoke(this, currentComposer, 0) }
