package app.athletics2

import androidx.paging.PagingSource
import app.locale.GetCurrentLocaleUseCase
import app.pagination.ListPagingSource
import app.remote.mapper.AthleticsMapper
import chat.sync.AthleticsScoresLoader

/**
 * What the athletics list's pager makes its paging sources from (ListPagingSource's athletics list): the scores
 * loader, the locale use case and the mapper, with the teams chosen in the filter ([getFilterIds]) and the day
 * chosen in the calendar ([getSelectedDate], the loader's time scope); keeps the paging source made last
 * ([getPagingSource]) so that a new day or filter can invalidate it.
 */
class AthleticsDataSourceFactory(
    val scoresLoader: AthleticsScoresLoader,
    val locale: GetCurrentLocaleUseCase,
    val mapper: AthleticsMapper,
) {
    @get:JvmName("filterIdList")
    val filterIds: MutableList<Any?> = ArrayList()

    /** The chosen day (yyyy-MM-dd), null for the upcoming games. */
    @get:JvmName("timeScope")
    @set:JvmName("timeScope")
    var sourceType: String? = null

    @get:JvmName("lastPagingSource")
    @set:JvmName("lastPagingSource")
    var pagingSource: PagingSource<*, *>? = null

    fun getFilterIds(): MutableList<Any?> = filterIds

    fun getSelectedDate(): String? = sourceType

    fun setSelectedDate(date: String?) {
        sourceType = date
    }

    fun getPagingSource(): PagingSource<*, *>? = pagingSource

    /** A new paging source over the chosen teams and day; it becomes [getPagingSource]. */
    fun create(): ListPagingSource {
        val ids = if (filterIds.isNotEmpty()) filterIds.joinToString(prefix = "[", postfix = "]", separator = ",") else ""
        return ListPagingSource(scoresLoader, locale, mapper, ids, sourceType).also { pagingSource = it }
    }
}

/** The athletics list's paging source, made from [data]. */
@Suppress("FunctionName")
fun ObservableFlowPackage(data: AthleticsDataSourceFactory): ListPagingSource = data.create()
