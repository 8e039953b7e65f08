package app.ui.window

// How the window makes room for the soft keyboard (see SoftInputModes.applySoftInputMode).
enum class SoftInputMode {
    ADJUST_RESIZE,
    ADJUST_PAN,
}
