// Stands in for Compose's Dp equality (Dp.equals-impl0 on the packed Float) under the name app.flow2.IndicatorSpec
// calls it.
package units

import androidx.compose.ui.unit.Dp

object DpOffsetValue {
    @JvmStatic
    fun areEqual(first: Float, second: Float): Boolean = Dp(first) == Dp(second)
}
