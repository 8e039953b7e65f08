/*
 * Stores the arguments of one ButtonLayouts.Filled call and replays that call with the composer it
 * is invoked with. The changed value passed at invocation is ignored.
 */
package app.flow2

import composable.ComposeContent
import interaction.ColorsSpec
import runtime.ComposeStates
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class IconContentLambda(
    val modifier: Modifier.Companion,
    val spec: ButtonSpec,
    val leading: ComposeContent,
    val content: ComposeContent,
    val trailing: ComposeContent,
    val icon: ComposeContent,
    val flags: Int,
    val enabled: Boolean,
    val colors: ColorsSpec,
    val elevation: Float,
    val backgroundColor: Long,
    val contentColor: Long,
    val borderColor: Long,
    val disabledBorder: Long,
    val disabledContent: Long,
    val iconSlot: ComposeContent,
    val changed: Int,
    val changed1: Int
) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The cast on p2 throws if it is not a Number, and its value is otherwise discarded.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Only changed is refreshed, after its low bit is set. changed1 is forwarded as captured,
        // unlike ButtonContentLambda, which converts its second flag word.
        val changedFlags = ComposeStates.updateChangedFlags(changed or 1)
        ButtonLayouts.Filled(
            modifier,
            spec,
            leading,
            content,
            trailing,
            icon,
            flags,
            enabled,
            colors,
            elevation,
            backgroundColor,
            contentColor,
            borderColor,
            disabledBorder,
            disabledContent,
            iconSlot,
            composer,
            changedFlags,
            changed1
        )
        return Unit
    }
}
