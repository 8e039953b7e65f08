package app.attachments

import androidx.lifecycle.viewModelScope
import app.coroutines.MappedFlowCollector
import com.branelor.attachments.ui.models.AttachmentUI
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@Suppress("UNCHECKED_CAST")
class AttachmentStateCollector(private val model: AttachmentViewModel) {
    // Turns the selected attachment into a state flow held by the view model's scope
    suspend fun collect() {
        // The suspending stateIn waits for the first emitted value, so the field stays unset until
        // then.
        model.attachment = MappedFlowCollector(model.selectedAttachment, 1).stateIn(model.viewModelScope) as StateFlow<AttachmentUI?>
    }
}
