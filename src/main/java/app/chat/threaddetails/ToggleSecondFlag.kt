package app.chat.threaddetails

/** Toggles second action flag value. */
class ToggleSecondFlag(private val viewModel: ChatViewModel) {
    suspend operator fun invoke() {
        // Reads the current value and emits its opposite, so the first call sets true.
        viewModel.isSearchOpenState.emit(viewModel.isSearchOpenState.value.not())
    }
}
