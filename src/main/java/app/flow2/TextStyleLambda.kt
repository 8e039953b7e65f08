/*
 * Stores a color, a style, content and two flag words, and replays FieldLayouts.Label with the
 * composer it is invoked with. changed gets its low bit set and goes through updateChangedFlags,
 * while defaults is passed unchanged.
 */
package app.flow2

import composable.ComposeContent
import runtime.ComposeStates
import androidx.compose.runtime.Composer
import text.TextStyleSpec
import kotlin.jvm.internal.Lambda

class TextStyleLambda(
    val color: Long,
    val style: TextStyleSpec,
    val content: ComposeContent,
    val changed: Int,
    val defaults: Int
) :
    Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {

    /**
     * The cast on p2 throws if it is not a Number, but its value is otherwise ignored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val changedFlags = ComposeStates.updateChangedFlags(changed or 1)
        val defaultFlags = defaults
        FieldLayouts.Label(color, style, content, composer, changedFlags, defaultFlags)
        return Unit
    }
}
