package Tc

import app.chat.model2.ClassesUiState
import app.schedule.ClassInfo
import com.branelor.rooms.streams.ui.StreamsFragment

/**
 * The streams screen follows the selected class: a newly selected class's stream is loaded (the list's
 * paging source is made for the selected class). [unused] is the release build's continuation slot.
 */
class SelectedClassCollector(private val fragment: StreamsFragment, @Suppress("UNUSED_PARAMETER") unused: Any?) :
    suspend (Any?) -> Unit {
    private var lastSectionId: String? = null

    override suspend fun invoke(selected: Any?) {
        val sectionId = ((selected as? ClassesUiState)?.classInfo as? ClassInfo)?.sectionId ?: return
        if (lastSectionId != null && lastSectionId != sectionId) fragment.streamsAdapter?.refresh()
        lastSectionId = sectionId
    }
}
