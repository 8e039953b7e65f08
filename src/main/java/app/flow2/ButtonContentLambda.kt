/*
 * Captures every argument of one ButtonLayouts.Outlined call and replays that call when invoked as
 * a two-argument lambda with a composer.
 */
package app.flow2

import composable.ComposeContent
import graphics.ScaleSpec
import layout.SurfaceSpec
import runtime.ComposeStates
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ButtonContentLambda(
    val surface: SurfaceSpec,
    val modifier: Modifier.Companion,
    val spec: ButtonSpec,
    val leading: ComposeContent,
    val content: ComposeContent,
    val trailing: ComposeContent,
    val icon: ComposeContent,
    val flags: Int,
    val label: ComposeContent,
    val enabled: Boolean,
    val scale: ScaleSpec,
    val elevation: Float,
    val backgroundColor: Long,
    val contentColor: Long,
    val borderColor: Long,
    val disabledContainer: Long,
    val disabledContent: Long,
    val iconSlot: ComposeContent,
    val changed: Int,
    val changed1: Int,
    val changed2: Int
) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The cast on p2 throws if it is not a Number, but its value is otherwise ignored and the
     * stored flag words are used instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // The low bit of changed is set before conversion, and changed1 goes through the same
        // conversion without that bit.
        val changedFlags = ComposeStates.updateChangedFlags(changed or 1)
        val changedFlags6 = ComposeStates.updateChangedFlags(changed1)
        // changed2 skips updateChangedFlags and reaches the call as it was captured.
        val defaults = changed2
        ButtonLayouts.Outlined(
            surface,
            modifier,
            spec,
            leading,
            content,
            trailing,
            icon,
            flags,
            label,
            enabled,
            scale,
            elevation,
            backgroundColor,
            contentColor,
            borderColor,
            disabledContainer,
            disabledContent,
            iconSlot,
            composer,
            changedFlags,
            changedFlags6,
            defaults
        )
        // Always returns Unit after the single call.
        return Unit
    }
}
