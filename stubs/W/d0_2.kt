// Stands in for Compose's mutable float state implementation under its minified name (W.d0_2):
// k(value) sets the float value. Hands on to Compose's MutableFloatState.
package W

import androidx.compose.runtime.MutableFloatState

class d0_2(val state: MutableFloatState) {
    fun k(value: Float) {
        state.floatValue = value
    }
}
