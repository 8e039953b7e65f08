/*
 * Holds the dining screen's state: the current school and section streams, the paged menu list,
 * the toolbar filters, the chosen menu and values derived from the locale. Menus load through a
 * Pager whose sources come from the injected factory. selectFilter changes that factory's menuId
 * and invalidates its live source, so paging starts over. Each MutableStateFlow here is paired
 * with a read-only StateFlow that the screen observes.
 */
package app.dining

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.dining.model.DiningMenuUI
import app.analytics.Analytics
import app.localization.DefaultLocaleUseCase
import app.locale.GetCurrentLocale
import school.School
import app.locale.ViewModelResult
import school.Filter
import school.Section
import app.session2.GetCurrentSchoolUseCase
import app.ui.NavigationViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DiningViewModel @Inject constructor(
    private val analytics: Analytics,
    private val diningDataSourceFactory: DiningDataSourceFactory,
    private val mapper: SessionFetcher,
    getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
    getCurrentSectionUseCase: GetCurrentSectionUseCase,
    private val getDisclaimerUseCase: GetDisclaimerUseCase,
    getCurrentLocale: GetCurrentLocale,
    getDefaultLocaleUseCase: DefaultLocaleUseCase
) : NavigationViewModel() {

    val currentSchool: Flow<School> = getCurrentSchoolUseCase()

    val currentSection: Flow<Section> = getCurrentSectionUseCase.firstSchool

    val mutableSchoolId: MutableStateFlow<String?> = MutableStateFlow(null)
    val schoolIdFlow: StateFlow<String?> = mutableSchoolId.asStateFlow()


    /** The menu picked in the list; the screen shows its meals. */
    val selectedMenu: MutableStateFlow<DiningMenuUI?> = MutableStateFlow(null)
    val selectedMenuFlow: StateFlow<DiningMenuUI?> = selectedMenu.asStateFlow()

    private val mutableSectionKey: MutableStateFlow<String?> = MutableStateFlow(null)
    val sectionKeyFlow: StateFlow<String?> = mutableSectionKey.asStateFlow()

    private val mutableMenuItems: MutableStateFlow<List<Filter>> =
        MutableStateFlow(emptyList())
    /**
     * Eagerly starts the mapping in viewModelScope at construction, so value is current even with
     * no collector, beginning as an empty array; a list equal to the current one is dropped by the
     * StateFlow and emits nothing.
     */
    val uiState: StateFlow<Array<Filter>> = mutableMenuItems.map { menuList ->
        menuList.toTypedArray()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyArray())

    /**
     * The first load asks for 50 menus and later pages hold 20; another page is fetched once
     * scrolling comes within 20 items of the loaded end. cachedIn keeps loaded pages in
     * viewModelScope, so a recreated view gets them without reloading.
     */
    val pagedMenus: Flow<PagingData<DiningMenuUI>> =
        Pager(PagingConfig(pageSize = 20, prefetchDistance = 20, initialLoadSize = 50)) {
            diningDataSourceFactory.create()
        }.flow.cachedIn(viewModelScope)

    // Falls back to the default locale when the current one can't be read
    val localeFlow: Flow<Locale> = flow {
        // Cold flow: every collection calls getCurrentLocale again, emits one locale and
        // completes.
        val current = getCurrentLocale()
        emit(if (current is ViewModelResult.Success) current.data.locale else Locale.forLanguageTag(getDefaultLocaleUseCase().code))
    }

    /**
     * Reads the disclaimer once; until that returns, value is MenuItemSnapshot("", "").
     */
    val titleState: StateFlow<MenuItemSnapshot> = flow {
        emit(getDisclaimerUseCase())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, MenuItemSnapshot("", ""))

    // Google's attribution while not in the default language; toasts (none sent yet); the toolbar filter's menus (null: the first)
    val showGoogleAttribution: Flow<Boolean> = localeFlow.map { it.language != Locale.forLanguageTag(getDefaultLocaleUseCase().code).language }
    val messages = kotlinx.coroutines.flow.MutableSharedFlow<String>()
    /**
     * Invalidating the current source makes the Pager call create() again; menuId is set first so
     * it is in place for that reload, and a null dataSource means nothing reloads now.
     */
    fun selectFilter(filterId: Long?) {
        diningDataSourceFactory.menuId = filterId
        diningDataSourceFactory.dataSource?.invalidate()
    }
    val selectedFilterId: Long get() = diningDataSourceFactory.menuId ?: -1L

    fun emitFilters(array: List<Filter>) {
        viewModelScope.launch {
            mutableMenuItems.value = array
        }
    }

    /**
     * ToolbarStateCollector calls this right after emitFilters whenever a dining section arrives.
     */
    fun launchUpdate() {
        viewModelScope.launch {
            mutableSchoolId.value = null
            mutableSectionKey.value = null
        }
    }

    /** The menu the screen shows (the list's first when it loads). */
    fun selectMenu(menu: DiningMenuUI) {
        selectedMenu.value = menu
    }

    /** The school whose menus are shown. */
    fun setSchoolId(id: String?) {
        mutableSchoolId.value = id
    }
}
