// Stand-in for a library callback interface the release build kept under this short name: the content view of
// the app's notification snackbar (NotificationCardView, handed to ViewFactory) implements it. Its real
// counterpart can't be told member for member; only the members the app implements are here. As the snackbar's
// content view it is Material's BaseTransientBottomBar.ContentViewCallback (the type ViewFactory takes) (the card does not animate its content: nothing to do).
package swipe

import com.google.android.material.snackbar.BaseTransientBottomBar

@Suppress("DEPRECATION")
interface SwipeListener : BaseTransientBottomBar.ContentViewCallback {
    fun onStateChanged(state: Int, position: Int)
    fun onEvent(token: Int)

    override fun animateContentIn(delay: Int, duration: Int) {}

    override fun animateContentOut(delay: Int, duration: Int) {}
}
