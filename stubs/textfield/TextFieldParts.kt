// Stands in for Compose foundation's internal text-field state (LegacyTextFieldState, its text delegate and
// layout result, the selection handle kinds) as the merged lambda class app.callbacks.MultiCaseLambda reads it
// (cases 19, 20 and the magnifier case). Compose keeps the real ones internal; no app code builds these cases.
// Plain holders of the members read; the text layout is Compose's own TextLayoutResult.
package textfield

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import ime.ImeActionValue

enum class HandleKind { Cursor, SelectionStart, SelectionEnd }

class TextDelegate(@JvmField val text: AnnotatedString?)

class TextLayoutHolder(@JvmField val layout: TextLayoutResult, private val innerOffset: Long = 0L) {
    /** A position in the decoration box moved into the inner text field's coordinates. */
    fun toInnerOffset(position: Long): Long {
        val x = Float.fromBits((position shr 32).toInt()) - Float.fromBits((innerOffset shr 32).toInt())
        val y = Float.fromBits(position.toInt()) - Float.fromBits(innerOffset.toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}

class TextFieldState(
    @JvmField val onImeAction: (ImeActionValue) -> Unit,
    @JvmField val keyboardController: SoftwareKeyboardController?,
    @JvmField val textDelegate: TextDelegate?,
    private val layoutHolder: TextLayoutHolder?,
    private val hideKeyboardOnImeAction: Boolean,
) {
    fun shouldHideKeyboard(): Boolean = hideKeyboardOnImeAction

    fun layoutResult(): TextLayoutHolder? = layoutHolder
}
