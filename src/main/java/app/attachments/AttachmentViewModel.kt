/*
 * State for the attachment viewer: the attachment list, the selected item, its index and file
 * name, and attachment, a StateFlow derived from selectedAttachment.
 */
package app.attachments

import androidx.lifecycle.viewModelScope
import app.ui.NavigationViewModel
import com.branelor.attachments.ui.models.AttachmentUI
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AttachmentViewModel : NavigationViewModel() {

    val selectedAttachment = MutableStateFlow<AttachmentUI?>(null)
    val attachments = ArrayList<AttachmentUI>()

    val currentIndex = MutableStateFlow(0)
    val currentFileName = MutableStateFlow("")

    /**
     * This is set by the coroutine that init launches, so it must not be read before that
     * coroutine has run.
     */
    lateinit var attachment: StateFlow<AttachmentUI?>

    init {
        viewModelScope.launch { AttachmentStateCollector(this@AttachmentViewModel).collect() }
    }
}
