package app.session2

import app.chat.mapper2.ChatDtoMapper
import app.forms2.GetSchoolMobileFormsUseCase
import app.paging.MultiPagingSource

/**
 * What the forms v2 list's pager makes its paging sources from: the mobile-app forms use case, the mapper and the
 * search query ([key]); keeps the paging source made last so it can be invalidated.
 */
class FormsDataSourceFactory(
    val source: GetSchoolMobileFormsUseCase,
    val mapper: ChatDtoMapper,
) {
    var key: String = ""

    var pagingSource: MultiPagingSource? = null
}
