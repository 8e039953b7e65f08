// Stand-in for a library callback interface the release build kept under this short name: the content view of
// the app's notification snackbar (NotificationCardView, handed to ViewFactory) implements it. Its real
// counterpart can't be told member for member; only the members the app implements are here.
package swipe

interface SwipeListener {
    fun onStateChanged(state: Int, position: Int)
    fun onEvent(token: Int)
}
