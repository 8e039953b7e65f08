package web

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Whether the web view can go back or forward in its history, as its back and forward buttons read it. */
class WebNavigationState {
    val canGoBack: MutableState<Boolean> = mutableStateOf(false)
    val canGoForward: MutableState<Boolean> = mutableStateOf(false)
}
