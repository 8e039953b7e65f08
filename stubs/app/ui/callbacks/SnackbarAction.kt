// Stands in for material's Snackbar as R8 merged its action-click lambda into ActionClickListener (case 13):
// the snackbar (ChangeCallbackImpl, seen as its base bar ChangeCallback) and its protected
// BaseTransientBottomBar.dispatchDismiss(event) under the short name onChanged, reached by reflection.
package app.ui.callbacks

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

typealias ChangeCallback = BaseTransientBottomBar<*>

typealias ChangeCallbackImpl = Snackbar

/** Dismisses the bar with [event] (1: the action was clicked), as the bar's own action click does. */
fun BaseTransientBottomBar<*>.onChanged(event: Int) {
    BaseTransientBottomBar::class.java.getDeclaredMethod("dispatchDismiss", Int::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, event)
}
