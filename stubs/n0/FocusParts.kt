// Stand-ins for Compose UI's focus classes under the short names the release build gave them (caller:
// app.pririlor.FunctionRefHandler, whose kinds 16 and 17 are Compose's interop focus group onEnter/onExit, merged
// into that class by R8): b_2 a FocusDirection (its packed value a), o_2 the FocusRequester a focus move ends on
// (b Default, c Cancel), d_2 the interop helpers: v an embedded View's requestInteropFocus, z a FocusDirection's
// View.FOCUS_* direction. Each hands on to the real Compose functions (internal there, public in its bytecode).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package n0

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.requestInteropFocus
import androidx.compose.ui.focus.toAndroidFocusDirection

/** A FocusDirection, by its packed value. */
class b_2(@JvmField val a: Int)

/** The FocusRequester a focus move ends on. */
class o_2 private constructor(@JvmField val requester: FocusRequester) {
    companion object {
        /** FocusRequester.Default: the move goes on as usual. */
        @JvmField val b = o_2(FocusRequester.Default)

        /** FocusRequester.Cancel: the move is cancelled. */
        @OptIn(ExperimentalComposeUiApi::class)
        @JvmField val c = o_2(FocusRequester.Cancel)
    }
}

object d_2 {
    /** View.requestInteropFocus(direction, rect). */
    @JvmStatic
    fun v(view: View, direction: Int?, rect: Rect?): Boolean = view.requestInteropFocus(direction, rect)

    /** FocusDirection(direction).toAndroidFocusDirection(): the View.FOCUS_* direction, null for Enter and Exit. */
    @JvmStatic
    fun z(direction: Int): Int? = FocusDirection(direction).toAndroidFocusDirection()
}
