/*
 * Wraps a DrawScope lambda so it can be invoked as a plain (DrawScope) -> Unit, with factories for
 * filled circles.
 */
package app.draw

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class CanvasDrawAction(
    val action: DrawScope.() -> Unit
) : (DrawScope) -> Unit by action {

    companion object {
        fun drawCanvasCircle(color: Color): CanvasDrawAction =
            CanvasDrawAction {
                drawCircle(color = color)
            }

        /**
         * Inside the lambda, drawCircle resolves to DrawScope's own method, the innermost
         * receiver.
         */
        fun drawCircle(color: Color) =
            CanvasDrawAction {
                drawCircle(color)
            }
    }
}
