package app.forms4

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource
import app.coroutines.resume.ItemsLoader
import com.branelor.forms.ui.models.FormItemUI
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The class forms' pending and complete lists of [viewModel] (RoomsPendingFormsFragment, RoomsCompleteFormsFragment
 * and their host RoomsFormsFragment): the forms are loaded page after page through the forms repository's loader
 * (ItemsLoader, as the paged list), each list filtered by its search text; the tab shown, and the form the user
 * opened.
 */
class RoomsFormsLists(private val viewModel: FormsViewModel) {

    private val forms = MutableStateFlow<List<FormItemUI>>(emptyList())
    val pendingQuery = MutableStateFlow<String?>(null)
    val completeQuery = MutableStateFlow<String?>(null)
    /** The search text last typed (in the list shown: choosing the other tab clears the hidden list's search). */
    val searchText = MutableStateFlow<String?>(null)

    val pendingForms: StateFlow<List<FormItemUI>> = combine(forms, pendingQuery) { all, query -> filter(all, "pending", query) }
        .stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, emptyList())
    val completeForms: StateFlow<List<FormItemUI>> = combine(forms, completeQuery) { all, query -> filter(all, "completed", query) }
        .stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The tab shown (0 pending, 1 complete) and, each time one is chosen, which. */
    val sectionSelected = MutableStateFlow<Int?>(null)
    val pendingSelected = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val completeSelected = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** How many forms are pending (the pending tab's label, ActionDispatcher). */
    val pendingCount = h2.P_2(0)

    /** The pending form the user opened (FormsAdapter), for the screen to show its details. */
    val navigateTopState = MutableSharedFlow<FormItemUI?>()

    init {
        reload()
    }

    fun selectTab(index: Int) {
        viewModel.selectedTab = index
        if (index == 1) completeSelected.tryEmit(Unit) else pendingSelected.tryEmit(Unit)
    }

    /** Loads the forms again, every page. */
    fun reload() {
        viewModel.viewModelScope.launch {
            val factory = viewModel.formsDataSourceFactory
            val loader = ItemsLoader(factory.getFormsUseCase, factory.mapper, factory.query, factory.selectedFilter)
            val loaded = ArrayList<FormItemUI>()
            var key: String? = null
            do {
                val page = loader.load(PagingSource.LoadParams.Refresh(key, PAGE_SIZE, false)) as? PagingSource.LoadResult.Page<*, *> ?: break
                page.data.filterIsInstanceTo(loaded, FormItemUI::class.java)
                key = page.nextKey as String?
            } while (key != null)
            forms.value = loaded
            pendingCount.k(loaded.count { it.responseStatus.lowercase(Locale.ROOT) == "pending" })
        }
    }

    private fun filter(all: List<FormItemUI>, status: String, query: String?) = all.filter {
        it.responseStatus.lowercase(Locale.ROOT) == status &&
            (query.isNullOrBlank() || it.attributes.name.contains(query.trim(), ignoreCase = true))
    }

    private companion object {
        const val PAGE_SIZE = 50
    }
}
