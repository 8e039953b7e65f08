/*
 * Turns FormRepository calls into LazyHolder results: each method gets a result, and the shared
 * isSuccess check yields Success with that result's data or a bare DefaultLazyHolder, dropping any
 * failure detail. The constructor's kind picks the source for fetchForms and getForm, while
 * saveForm ignores it.
 */
package app.forms2

import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.core.base.NotFound
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.forms.SubmitFormV2Body
import app.forms3.FormRepository
import formcache.FormsCache as FormCache
import app.session2.isSuccess

class FormsV2RepositoryAdapter(
    private val formsV2Repository: FormRepository,
    // selects which repository call fetchForms and getForm make
    private val kind: Int
) {
    suspend fun fetchForms(token: String, schoolId: String): LazyHolder {
        // Only kind 0 calls fetchForms; every other value, including 1, calls fetchFormsAlt.
        val result = when (kind) {
            0 -> formsV2Repository.remoteSource.fetchForms(token, schoolId)
            else -> formsV2Repository.remoteSource.fetchFormsAlt(token, schoolId)
        }
        return if (result.isSuccess()) {
            Success((result as DataResultSuccess<*>).data)
        } else {
            DefaultLazyHolder()
        }
    }

    suspend fun saveForm(token: String, formId: String, body: SubmitFormV2Body): LazyHolder {
        val result = formsV2Repository.remoteSource.saveForm(token, formId, body)
        return if (result.isSuccess()) {
            Success((result as DataResultSuccess<*>).data)
        } else {
            DefaultLazyHolder()
        }
    }

    suspend fun getForm(formId: String): LazyHolder {
        val result = when (kind) {
            // Kind 1 reads the form from the cache map by formId, and a miss becomes
            // DataResultFailure(NotFound) so it takes the same isSuccess path as a remote result.
            // So kind 0 pairs fetchForms with remote getForm, while kind 1 pairs fetchFormsAlt
            // with the cache.
            1 -> {
                val cachedForm = (formsV2Repository.localCache.dataSource as FormCache).forms[formId]
                if (cachedForm != null) DataResultSuccess(cachedForm) else DataResultFailure(NotFound)
            }
            else -> formsV2Repository.remoteSource.getForm(formId)
        }
        return if (result.isSuccess()) {
            Success((result as DataResultSuccess<*>).data)
        } else {
            DefaultLazyHolder()
        }
    }
}

/** The forms cache of a FormRepository's local source (ContentWrapper's forms cache role). */
private val app.bridge.ContentWrapper.dataSource: Any? get() = target
