package app.selection2

import com.branelor.chippewahillsmi.R
import core.BundleEntry
import app.chat.model2.ClassesUiState

// Emits the warning shown when saving without any notification selected.
suspend fun FormsAdapter.showNotificationWarning() {
    // One BundleEntry pairs the title and message resources, and false is passed alongside them in
    // the state.
    stateCollector.emit(ClassesUiState(BundleEntry(R.string.save_with_nothing,
        R.string.you_wont_receive_notifications),
        false))
}
