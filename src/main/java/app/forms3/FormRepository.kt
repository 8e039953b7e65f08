package app.forms3

import app.bridge.ContentWrapper
import app.core.base.DataResult as BaseViewModel
import app.core.base.DataResultSuccess
import app.forms.FormsV2List
import formcache.FormsCache
import remote.ScopeHolder
import app.session2.isSuccess

class FormRepository(
    val remoteSource: ScopeHolder,
    val localCache: ContentWrapper
) {
    suspend fun loadForms(
        token: String,
        lastUpdated: Long,
        query: String,
        page: Int,
        limit: Int,
        sort: String
    ): BaseViewModel {
        val result = remoteSource.fetchForms(token, lastUpdated, query, page, limit, sort)
        // A failed fetch is returned unchanged and leaves the cache untouched.
        if (!result.isSuccess()) {
            return result
        }
        // The cast assumes a successful fetch always carries a FormsV2List; any other payload
        // throws ClassCastException here.
        val forms = ((result as DataResultSuccess<*>).data as FormsV2List).forms
        // Cache the fetched forms by id
        val cache = localCache.formsCache as FormsCache
        for (form in forms) {
            // Entries are keyed by id, so a repeated id overwrites the earlier entry and the last
            // one wins.
            cache.formsById.put(form.id, form)
        }
        // Caching is only a side effect; callers get the same result object the remote source
        // returned.
        return result
    }

    /** The call the forms use cases make (by these names): one page of the school's forms of a [type]. */
    @JvmName("loadFormsOfType")
    suspend fun loadForms(type: String, schoolId: Long, query: String?, offset: Int, limit: Int, localeCode: String): BaseViewModel =
        loadForms(type, schoolId, query.orEmpty(), offset, limit, localeCode)
}

/** The forms cache a FormRepository's local source holds (ContentWrapper's forms cache role). */
val ContentWrapper.formsCache: Any? get() = target
