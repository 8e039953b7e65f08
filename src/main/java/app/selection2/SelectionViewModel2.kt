package app.selection2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.model.NamedValue
import app.chat.model2.ClassesUiState
import com.branelor.chippewahillsmi.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state of [com.branelor.selectionbottomdialog.SelectionBottomSheetDialog]: the items chosen so far
 * ([selection]), whether one item or several are chosen ([isRadioSelection]) and whether saving with nothing
 * chosen needs the user's confirmation ([isRequired]). [savedSelection] receives the choice when the user saves it.
 */
class SelectionViewModel2 : ViewModel() {
    var isRadioSelection = false
    var isRequired = false

    val selection = MutableStateFlow<List<NamedValue>>(emptyList())

    /** The choice as SelectionAdapter reads it: [SelectionState.state] is [selection]. */
    val selectionState = SelectionState(selection)

    class SelectionState(val state: MutableStateFlow<List<NamedValue>>)

    /** The warning to confirm before saving nothing, once: its title and message (a Pair), as showNotificationWarning emits it. */
    val stateCollector = MutableSharedFlow<ClassesUiState>(extraBufferCapacity = 1)

    /** [stateCollector] under the release build's name (SelectionFlowCollector collects it). */
    val j get() = stateCollector

    val savedSelection = MutableLiveData<List<NamedValue>?>()

    /** Chooses [item], or un-chooses it: with one choice, the item replaces the choice (and stays when [isRequired]). */
    fun updateSelection(isRadioSelection: Boolean, isRequired: Boolean, item: NamedValue) {
        val current = selection.value
        selection.value = when {
            isRadioSelection && item in current && !isRequired -> emptyList()
            isRadioSelection -> listOf(item)
            item in current -> current - item
            else -> current + item
        }
    }

    fun save() {
        savedSelection.value = selection.value
    }

    suspend fun showNothingSelectedWarning() {
        showNotificationWarning()
    }
}
