/*
 * Sets a window's soft keyboard behaviour from the enum and mirrors the chosen mode into a Compose
 * state, so composables reading modeState recompose after each call.
 */
package app.ui.window

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.mutableStateOf

object SoftInputModes {
    val modeState = mutableStateOf(SoftInputMode.ADJUST_RESIZE)

    fun applySoftInputMode(window: Window, mode: SoftInputMode) {
        val mask = when (mode) {
            SoftInputMode.ADJUST_RESIZE -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            SoftInputMode.ADJUST_PAN -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        }

        window.setSoftInputMode(mask)
        modeState.value = mode
    }
}
