/*
 * Six-argument composable body that takes a progress value, two colors, an extent, the composer
 * and changed flags, and builds one ChipLayout.Chip. It derives three optional parts: a track, an
 * end part and an icon part, with each tint chosen from style according to selected. The
 * background color comes from style.backgroundTint. It is passed through rememberState and then
 * handed with interactionSource and a bare Modifier to a_2.a, which produces the chip's modifier.
 */
package app.flow2

import app.flow.FlowHolder
import composable.ComposableLambdas
import composable.ComposeContent
import graphics.ColorValue
import interaction.InteractionSource
import layout.Shape
import runtime.ComposeStates
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class SliderContentLambda(
    val startColor: ComposeContent?,
    val label: String,
    val style: ThreadAction,
    val selected: Boolean,
    flowHolder: FlowHolder,
    val endColor: ComposeContent?,
    val iconColor: ComposeContent?,
    val interactionSource: InteractionSource,
    val content: Function2<Any?, Any?, Any?>,
    val enabled: Boolean,
    val shape: Shape,
    flag: Boolean,
) : Lambda<Any?>(6),
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(
        value: Any?,
        index: Any?,
        otherColor: Any?,
        key: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        val progress = (value as Number).toFloat()
        val color = index as ColorValue
        val secondColor = otherColor as ColorValue
        val extent = (key as Number).toFloat()
        val composer = composer as Composer
        val intValue = (changed as Number).toInt()
        var intValue2 = intValue
        // Each of the four value arguments owns a field at bit offsets 1, 4, 7 and 10. When the
        // caller left a field at zero, it is set to 0b10 if the composer sees the value unchanged
        // and to 0b100 if changed.
        if ((intValue and 0b110) == 0) {
            intValue2 = (if (composer.changed(progress)) 4 else 2) or intValue
        }
        if ((intValue and 0b110000) == 0) {
            intValue2 = intValue2 or (if (composer.changed(color.value)) 0b100000 else 0b10000)
        }
        if ((intValue and 0b110000000) == 0) {
            intValue2 = intValue2 or (if (composer.changed(secondColor.value)) 0b100000000 else 0b10000000)
        }
        if ((intValue and 0b110000000000) == 0) {
            intValue2 = intValue2 or (if (composer.changed(extent)) 0b100000000000 else 0b10000000000)
        }
        // 0x2493 selects bit 0 and bits 1, 4, 7, 10 and 13. The body is skipped only when the
        // result is 0x2492 (9362) and the composer is skipping. Example: an unchanged progress
        // sets bit 1, but a changed progress writes 0b100 and leaves bit 1 clear, which forces the
        // body to run.
        if ((intValue2 and 0x2493) != 9362 || !composer.skipping) {
            composer.startReplaceGroup(-1572365903)
            composer.endReplaceGroup()
            // A track needs all three conditions: a non-null startColor, an empty label and an
            // extent above zero. An extent of 0 or any label text gives null.
            val trackContent = if (startColor != null && label.isEmpty() && extent > 0.0f) {
                composer.startReplaceGroup(-1571586748)
                val trackLambda = ComposableLambdas.composableLambda(
                    -413527723,
                    SliderTrackContentLambda(
                        extent,
                        style,
                        selected,
                        startColor
                    ),
                    composer
                )
                composer.endReplaceGroup()
                trackLambda
            } else {
                // Each branch, even an empty one, opens its own replace group, so the two outcomes
                // never share a group.
                composer.startReplaceGroup(-1571160716)
                composer.endReplaceGroup()
                null
            }
            composer.startReplaceGroup(-1519634405)
            // The end tint depends only on selected, choosing between the selected and unselected
            // tints in style.
            val endTintKey = if (!selected) style.unselectedEndTint else style.selectedEndTint
            val endTintState = ComposeStates.rememberState(ColorValue(endTintKey), composer)
            composer.endReplaceGroup()
            val endTintValue = endTintState.value as ColorValue
            val endTint = endTintValue.value
            // With no endColor content, the end part is null and the tint computed above goes
            // unused by Chip.
            val endContent = if (endColor == null) {
                composer.startReplaceGroup(-1570983241)
                composer.endReplaceGroup()
                null
            } else {
                composer.startReplaceGroup(-1570983240)
                // The end and icon parts both use SliderIndicatorContentLambda, with 0 and 1
                // respectively and their own tint.
                val endLambda = ComposableLambdas.composableLambda(
                    -1165144581,
                    SliderIndicatorContentLambda(
                        0,
                        endTint,
                        endColor
                    ),
                    composer
                )
                composer.endReplaceGroup()
                endLambda
            }
            composer.startReplaceGroup(1383318157)
            // The icon tint is chosen by selected in the same way as the end tint.
            val iconTintKey = if (!selected) style.unselectedIconTint else style.selectedIconTint
            val iconTintState = ComposeStates.rememberState(ColorValue(iconTintKey), composer)
            composer.endReplaceGroup()
            val iconTintValue = iconTintState.value as ColorValue
            val iconTint = iconTintValue.value
            val iconContent = if (iconColor == null) {
                composer.startReplaceGroup(-1570681642)
                composer.endReplaceGroup()
                null
            } else {
                composer.startReplaceGroup(-1570681641)
                val iconLambda = ComposableLambdas.composableLambda(
                    1694126319,
                    SliderIndicatorContentLambda(
                        1,
                        iconTint,
                        iconColor
                    ),
                    composer
                )
                composer.endReplaceGroup()
                iconLambda
            }
            val modifierRoot = Modifier.Companion
            composer.startReplaceGroup(-1423938813)
            val backgroundState = composer.let { ComposeStates.rememberState(ColorValue(style.backgroundTint), it) }
            composer.endReplaceGroup()
            val backgroundValue = backgroundState.value as ColorValue
            val background = androidx.compose.foundation.a_2.a(modifierRoot, backgroundValue.value, interactionSource)
            composer.startReplaceGroup(-1570370153)
            // Arguments are passed in this order: modifier, content, null, track, end, icon,
            // enabled, progress, shape.
            ChipLayout.Chip(
                background,
                content,
                null,
                trackContent,
                endContent,
                iconContent,
                enabled,
                progress,
                shape,
                composer,
                intValue2 shl 21 and 0b1110000000000000000000000
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
