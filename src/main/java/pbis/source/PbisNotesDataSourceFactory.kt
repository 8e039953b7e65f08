package pbis.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.classes.ClassesViewModel
import app.pbis.PbisAuthor
import app.pbis.api.BehaviorApi
import app.ward.WardSelectionUseCase
import kotlinx.coroutines.flow.first
import pbis.model.Note

/**
 * What the notes pager makes its paging sources from: the behaviour notes the teachers of the selected
 * class wrote about the current ward (student), page by page (the page token the service hands back).
 */
class PbisNotesDataSourceFactory(
    private val api: BehaviorApi,
    private val classesRepository: ClassesViewModel,
    private val getCurrentWard: WardSelectionUseCase,
) {
    /** The paging source made last. */
    var source: PagingSource<String, Note>? = null

    fun create(): PagingSource<String, Note> = NotesPagingSource().also { source = it }

    private inner class NotesPagingSource : PagingSource<String, Note>() {
        override fun getRefreshKey(state: PagingState<String, Note>): String? = null

        override suspend fun load(params: LoadParams<String>): LoadResult<String, Note> = try {
            val ward = getCurrentWard.observeWards().first()
                ?: return LoadResult.Error(IllegalStateException("No student selected"))
            val classId = classesRepository.uiState.value.data.sectionId
            val response = api.getBehaviorNotes(classId, ward.userId, params.key, params.loadSize)
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                LoadResult.Error(IllegalStateException("Notes not loaded (${response.code()})"))
            } else {
                val notes = body.notes.orEmpty().map { dto ->
                    val author = PbisAuthor(
                        userId = dto.author?.userId.orEmpty(),
                        firstName = dto.author?.firstName.orEmpty(),
                        lastName = dto.author?.lastName.orEmpty(),
                        avatarUrl = dto.author?.avatarUrl.orEmpty(),
                    )
                    Note(
                        id = dto.id.orEmpty(),
                        classId = dto.classId.orEmpty(),
                        className = dto.className.orEmpty(),
                        teacherName = "${author.firstName} ${author.lastName}".trim(),
                        content = dto.note.orEmpty(),
                        date = dto.createdAt.orEmpty(),
                        author = author,
                    )
                }
                LoadResult.Page(
                    notes,
                    prevKey = body.previousPageToken?.takeIf { it.isNotEmpty() },
                    nextKey = body.nextPageToken?.takeIf { it.isNotEmpty() },
                )
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
