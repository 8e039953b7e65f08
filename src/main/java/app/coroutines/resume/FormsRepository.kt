/*
 * Bundles the forms mapper and remote source with mutable filter, search query and current paging
 * source state.
 */
package app.coroutines.resume

import app.schools.remote.SchoolRemoteSource
import app.ui.AuthMapper
import java.util.Locale

class FormsRepository(
    val mapper: AuthMapper,
    val getFormsUseCase: SchoolRemoteSource,
) {
    var selectedFilter = "ALL".lowercase(Locale.ROOT)
    var query: String? = null
    var pagingSource: ItemsLoader? = null
    
}
