package app.streams

import androidx.paging.PagingSource
import app.pagination.ListPagingSource
import app.request.RequestBase
import app.request.StreamListType
import streams.StreamsDataSource

/**
 * Makes the paging source of a class's stream for the streams screen: the list type picks the posts
 * (all, announcements, classwork; classwork through [getClassworkUseCase]), [mapper] maps them to
 * the list's items.
 */
class StreamsDataSourceFactory(
    private val mapper: StreamItemMapper,
    private val getClassworkUseCase: StreamsDataSource,
    private val getStreamsUseCase: StreamsDataSource,
) {
    @Suppress("UNCHECKED_CAST")
    fun build(listType: StreamListType, classId: String): PagingSource<Any, RequestBase> =
        ListPagingSource(getStreamsUseCase, getClassworkUseCase, mapper, listType, classId) as PagingSource<Any, RequestBase>
}
