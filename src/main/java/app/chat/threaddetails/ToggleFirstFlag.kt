package app.chat.threaddetails

/** Toggles first action flag value. */
class ToggleFirstFlag(private val viewModel: ChatViewModel) {
    suspend operator fun invoke() {
        // Reads the current value and emits its opposite, so the first call sets true.
        viewModel.isMenuOpenState.emit(viewModel.isMenuOpenState.value.not())
    }
}
