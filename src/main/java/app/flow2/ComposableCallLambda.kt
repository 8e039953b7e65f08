/*
 * Holds the arguments of one FieldLayouts.Fields call and replays that call when invoked with a
 * composer. Only text is a constructor property. The init block copies the other parameters into
 * fields, in declaration order.
 */
package app.flow2

import app.flow.FlowHolder
import composable.ComposeContent
import interaction.InteractionSource
import layout.Shape
import runtime.ComposeStates
import androidx.compose.runtime.Composer
import text.TextFieldState
import kotlin.jvm.internal.Lambda

class ComposableCallLambda(
    val text: String,
    content: Function2<Any?, Any?, Any?>,
    label: TextFieldState,
    placeholder: ComposeContent,
    leading: ComposeContent,
    trailing: ComposeContent,
    enabled: Boolean,
    readOnly: Boolean,
    flow: FlowHolder,
    shape: Shape,
    interactionSource: InteractionSource,
    style: ThreadAction,
    changed: Int,
    defaults: Int,
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {

    /**
     * Passed to Fields right after text, in the second position.
     */
    val content: Function2<Any?, Any?, Any?>
    val label: TextFieldState

    val placeholder: ComposeContent
    val leading: ComposeContent
    val trailing: ComposeContent

    val enabled: Boolean
    val readOnly: Boolean
    val flow: FlowHolder
    val shape: Shape
    val interactionSource: InteractionSource
    val style: ThreadAction
    val changed: Int
    val defaults: Int

    /**
     * Each val is assigned exactly once here, which a val declared without an initializer
     * requires.
     */
    init {
        this.content = content
        this.label = label
        this.placeholder = placeholder
        this.leading = leading
        this.trailing = trailing
        this.enabled = enabled
        this.readOnly = readOnly
        this.flow = flow
        this.shape = shape
        this.interactionSource = interactionSource
        this.style = style
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * The cast on p2 throws if it is not a Number, but the incoming flags are otherwise unused.
     * Both stored flag words go through updateChangedFlags, and changed has its low bit set first.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val changedFlags = ComposeStates.updateChangedFlags(changed or 1)
        val defaultFlags = ComposeStates.updateChangedFlags(defaults)
        FieldLayouts.Fields(
            text,
            content,
            label,
            placeholder,
            leading,
            trailing,
            enabled,
            readOnly,
            flow,
            shape,
            interactionSource,
            style,
            composer,
            changedFlags,
            defaultFlags
        )
        // Always returns Unit, even though the declared return type is Any.
        return Unit
    }
}
