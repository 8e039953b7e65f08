/*
 * Loads dining menus for one user page by page, starting at page 1. It asks getMenusUseCase for
 * each page and turns every menu into a DiningMenuUI. Each menu date is formatted into day, month
 * and date strings in the current locale. The previous and next page keys come from the page
 * number and the totalPages value in the response. The refresh key is worked out from the page
 * closest to the anchor position.
 */
package app.calendar

import app.locale.GetCurrentLocaleUseCase
import app.utils.StringUtils as ModelUtils
import app.dining.model.DiningMenuUI
import app.serialization.isSuccess
import app.coroutines.Success
import app.dining.GetMenusUseCase as GetCurrentSchoolUseCase
import app.extensions.orZero
import androidx.paging.PagingSource.LoadResult.Error as LoadErrorResult
import androidx.paging.PagingSource.LoadResult.Page as LoadPageResult
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState

class CalendarPagingSource(
    private val getMenusUseCase: GetCurrentSchoolUseCase,
    private val getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
    private val userId: Long?
) : PagingSource<Int, DiningMenuUI>() {

    override fun getRefreshKey(state: PagingState<Int, DiningMenuUI>): Int? {
        return state.anchorPosition?.let {
            val page = state.closestPageToPosition(it) ?: return@let null
            // Example: if the closest page has prevKey 2, the refresh key is 3. The first page has
            // no prevKey, so its nextKey 2 minus 1 gives 1.
            page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DiningMenuUI> {
        // A null key means the first load, so it starts at page 1.
        val page = params.key ?: 1
        // Every load asks for the same page size (the first load's larger size would shift the numbered pages)
        val pageSize = PAGE_SIZE

        // userId may be null and is passed to the request unchanged.
        val response = getMenusUseCase.getMenus(userId, page, pageSize)

        return if (response.isSuccess()) {
            // The payload of a successful response is treated as Menus.
            val values = (response as Success).result as app.menus.Menus
            val menus = values.menus

            // The locale is read once per load, so every item on the page uses the same one.
            val locale = getCurrentLocaleUseCase().code

            val menuItems = menus.map {
                val day = ModelUtils.formatDate(it.date, DAY_PATTERN, locale)
                val month = ModelUtils.formatDate(it.date, MONTH_PATTERN, locale)
                val date = ModelUtils.formatDate(it.date, DATE_PATTERN, locale)

                DiningMenuUI(it.id, it.breakfast, it.lunch, it.dinner, day, month, date)
            }

            // Example: page 3 with totalPages 3 gives prevKey 2 and nextKey null. Any page at or
            // past totalPages ends the list.
            val prevKey = if (page <= 1) null else page.minus(1)
            val nextKey = if (page >= values.totalPages) null else page.plus(1)

            LoadPageResult(
                data = menuItems,
                prevKey = prevKey,
                nextKey = nextKey,
                itemsBefore = (prevKey.orZero()) * pageSize
            )
        } else {
            // Any unsuccessful response becomes an error carrying a bare Exception, so none of the
            // response's detail is kept.
            LoadErrorResult(Exception())
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val DATE_PATTERN = "dd"
        private const val DAY_PATTERN = "EEE"
        private const val MONTH_PATTERN = "MMM"
    }
}
