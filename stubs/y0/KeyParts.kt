// Stands in for Compose UI's key-input helpers under the short names the merged class app.bridge.ContentWrapper
// uses: c_2 is androidx.compose.ui.input.key.KeyEvent (the wrapper of an Android key event), d_2.w its key
// (as the packed Key code), b_2.a the equality of two packed Key codes.
package y0

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key

typealias c_2 = KeyEvent

object d_2 {
    @JvmStatic
    fun w(event: android.view.KeyEvent): Long = KeyEvent(event).key.keyCode
}

object b_2 {
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}
