// Stands in for Compose UI's Key(nativeKeyCode) factory under the short name the merged class
// app.bridge.ContentWrapper uses; returns the packed Key code of androidx.compose.ui.input.key.Key.
package Sf

import androidx.compose.ui.input.key.Key

object o_2 {
    @JvmStatic
    fun g(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode
}
