/*
 * One composable lambda class with two bodies, chosen by caseIndex. Case 1 provides color to
 * ContentColorItem.local around a nested case-0 instance of this class, which carries the same
 * size, content and color. Case 0 provides DocumentItem.local around content. It provides size
 * when size is non-null and the alpha of color when it is null. Both cases skip their work when
 * the changed flags report no change and the composer is skipping.
 */
package app.flow2

import composable.ComposableLambdas
import composable.ComposeContent
import graphics.ColorValue
import graphics.alphaOf
import runtime.ComposeStates
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class BoxContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Zero selects the DocumentItem body and any other value selects the ContentColorItem body;
     * only the private constructor sets it.
     */
    val caseIndex: Int
    val color: Long
    val size: Float? // Nullable<Float>
    val content: ComposeContent

    /**
     * Parameter order picks the case. Putting color first builds case 1.
     */
    constructor(
        color: Long, // Long
        size: Float?, // Nullable<Float>
        content: ComposeContent
    ) : this(1, color, size, content)

    /**
     * Putting size first builds case 0, which case 1 uses for its nested content.
     */
    constructor(
        size: Float?, // Nullable<Float>
        content: ComposeContent,
        color: Long // Long
    ) : this(0, color, size, content)

    private constructor(
        caseIndex: Int,
        color: Long, // Long
        size: Float?, // Nullable<Float>
        content: ComposeContent
    ) : super(2) {
        this.caseIndex = caseIndex
        this.color = color
        this.size = size
        this.content = content
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // When the low two bits of changed are 0b10, the caller reports no change, so a
                // skipping composer keeps the previous output instead of running the body.
                if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val sizeValue = size
                    // Each branch has its own replace group, so the layouts of the two branches
                    // stay apart when size switches between null and non-null.
                    if (sizeValue != null) {
                        composer.startReplaceGroup(-1178229056)
                        ComposeStates.Content(DocumentItem.local.provides(sizeValue), content, composer, 8)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1178050310)
                        ComposeStates.Content(
                            DocumentItem.local.provides(ColorValue.alphaOf(color)),
                            content,
                            composer,
                            8
                        )
                        composer.endReplaceGroup()
                    }
                }
                return Unit
            }

            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val colorValue = color
                    // The color stays a raw Long in the nested lambda, and case 0 can still take
                    // its alpha when size is null.
                    ComposeStates.Content(
                        ContentColorItem.local.provides(ColorValue(colorValue)),
                        ComposableLambdas.composableLambda(
                            -1132188434,
                            BoxContentLambda(size, content, colorValue),
                            composer
                        ),
                        composer,
                        56
                    )
                }
                return Unit
            }
        }
    }
}
