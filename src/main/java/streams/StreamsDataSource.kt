/*
 * Fetches streams from the repository's remote data source and reduces the outcome. The type field
 * picks which fetch call loadStreams makes. The outcome becomes either Success carrying the
 * fetched data or an empty Failure. syncStreams sends stream ids for a term and school and maps
 * the outcome to SyncSuccess or SyncError. Neither method keeps state between calls, so they can
 * be called in any order.
 */
package streams

import app.core.base.DataResultSuccess
import app.session2.isSuccess
import app.coroutines.Error as Failure
import app.coroutines.Success
import app.repository.StreamsRepository

/**
 * Loads streams and syncs stream changes through the streams repository.
 */
class StreamsDataSource(
    val streamsRepository: StreamsRepository,
    // 0 loads streams through getStreamsForPage, any other value through getStreamsForDateRange
    val type: Int
) : StreamsUseCase {

    suspend fun loadStreams(
        page: Int,
        sectionId: String,
        schoolId: String,
        classId: String
    ) =
        when (type) {
            // Only 0 uses the page fetch; every other type, negatives included, uses the date
            // fetch. Both calls pass classId before sectionId.
            0 -> streamsRepository.remoteDataSource.fetchStreamsPage(
                page, classId, sectionId, schoolId
            )
            else -> streamsRepository.remoteDataSource.fetchStreamsForDate(
                page, classId, sectionId, schoolId
            )
        }.let { result ->
            if (!result.isSuccess()) {
                // A failed result is reduced to a bare Failure, so callers get no error detail.
                Failure()
            } else {
                // The cast treats every success as DataResultSuccess; its data stays untyped.
                Success((result as DataResultSuccess<*>).data)
            }
        }

    suspend fun syncStreams(
        termId: String,
        schoolId: String,
        streamIds: List<String>
    ): SyncResult {
        val result = streamsRepository.remoteDataSource.fetchStreamIds(termId, schoolId, streamIds)

        return when {
            result.isSuccess() -> {
                SyncSuccess
            }
            else -> {
                SyncError
            }
        }
    }
}
