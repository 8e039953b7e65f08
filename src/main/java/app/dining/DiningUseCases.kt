package app.dining

import androidx.paging.PagingSource
import app.calendar.CalendarPagingSource
import app.core.base.DataResultSuccess
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.dining.model.DiningMenuUI
import app.dining.model.MenuItemSnapshot
import app.helpers.RemoteDataMapper
import app.locale.GetCurrentLocaleUseCase
import app.menus.Disclaimer
import app.school.SchoolFlowProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import school.Section

/** The dining screen's UI mapper (the release build merged the app's mappers into UiHelpers). */
typealias SessionFetcher = app.helpers.UiHelpers

/** The current section use case, as the dining screen names it. */
typealias GetCurrentSectionUseCase = SchoolFlowProvider

/** The current section, again each time it changes. */
val SchoolFlowProvider.firstSchool: Flow<Section>
    get() = observeSchools().filterIsInstance()

/** The dining section's disclaimer ([MenuItemSnapshot]; empty texts when it can't be loaded). */
class GetDisclaimerUseCase(
    private val remoteSource: RemoteDataMapper,
    private val getCurrentSectionUseCase: SchoolFlowProvider,
) {
    suspend operator fun invoke(): MenuItemSnapshot {
        val section = getCurrentSectionUseCase.firstSchool() as? Section ?: return MenuItemSnapshot("", "")
        val result = remoteSource.fetchMenus(section.id)
        val disclaimer = (result as? DataResultSuccess<*>)?.data as? Disclaimer ?: return MenuItemSnapshot("", "")
        return MenuItemSnapshot(disclaimer.fdaStatement, disclaimer.mobileLinkText)
    }
}

/** The dining section's menus, a page at a time ([Success] of app.menus.Menus), of the menu [menuId] or the first one. */
class GetMenusUseCase(
    private val remoteSource: RemoteDataMapper,
    private val getCurrentSectionUseCase: SchoolFlowProvider,
) {
    suspend fun getMenus(menuId: Long?, page: Int, pageSize: Int): LazyHolder {
        val section = getCurrentSectionUseCase.firstSchool() as? Section ?: return DefaultLazyHolder()
        val result = remoteSource.fetchMenuList(section.id, menuId, page, pageSize)
        return if (result is DataResultSuccess<*>) Success(result.data) else DefaultLazyHolder()
    }
}

/**
 * What the dining list's pager makes its paging sources from: the menus use case and the locale, with the menu
 * chosen in the toolbar ([menuId]); keeps the paging source made last ([dataSource]) so a new choice can invalidate it.
 */
class DiningDataSourceFactory(
    val getMenusUseCase: GetMenusUseCase,
    val getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
) {
    var menuId: Long? = null

    var dataSource: PagingSource<*, *>? = null

    fun create(): PagingSource<Int, DiningMenuUI> =
        CalendarPagingSource(getMenusUseCase, getCurrentLocaleUseCase, menuId).also { dataSource = it }
}

/** The dining disclaimer snapshot, as the view model names it. */
typealias MenuItemSnapshot = app.dining.model.MenuItemSnapshot
