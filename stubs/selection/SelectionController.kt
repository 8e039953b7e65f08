// Stands in for Compose foundation's internal TextFieldSelectionManager as the merged lambda class
// app.callbacks.MultiCaseLambda reads it (the magnifier-centre case); no app code builds that case.
// Plain holder of the members read; the offset mapping is Compose's own OffsetMapping.
package selection

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.OffsetMapping
import geometry.PackedOffset
import textfield.HandleKind
import textfield.TextFieldState

/** The field's current value: its selection as a packed TextRange (start high, end low). */
class LineInfo(@JvmField val selection: Long)

class OffsetTransformer(private val mapping: OffsetMapping) {
    fun map(offset: Int): Int = mapping.originalToTransformed(offset)
}

class SelectionController(
    @JvmField val textField: TextFieldState?,
    @JvmField val draggingHandle: MutableState<HandleKind?>,
    @JvmField val transformer: OffsetTransformer,
    private val value: LineInfo,
    private val currentDragPosition: PackedOffset?,
) {
    fun dragOffset(): PackedOffset? = currentDragPosition

    fun lineInfo(): LineInfo = value
}
