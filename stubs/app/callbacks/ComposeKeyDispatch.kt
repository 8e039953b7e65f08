// Stands in for the synthetic accessor R8 left on Compose's AndroidComposeView (case 11 of the merged lambda
// class app.callbacks.MultiCaseLambda): the key event the focused Compose node didn't take goes on as a plain
// View would handle it - to the focused child view, else to the view's own KeyEvent.Callback.
package app.callbacks

import android.view.KeyEvent
import android.view.ViewGroup

object ComposeKeyDispatch {
    @JvmStatic
    fun c(view: ViewGroup, event: KeyEvent): Boolean {
        val focused = view.focusedChild
        if (focused != null) return focused.dispatchKeyEvent(event)
        return event.dispatch(view, view.keyDispatcherState, view)
    }
}
