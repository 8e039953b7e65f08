/*
 * Wraps the session's remote data mapper calls into LazyHolder results. Each method makes one
 * mapper call and keeps the result only if it reports success, unwrapping its data into Success.
 * Any unsuccessful result becomes an empty DefaultLazyHolder, so callers cannot see why a call
 * failed.
 */
package app.schools.remote

import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.core.base.DataResultSuccess
import app.helpers.RemoteDataMapper
import app.serialization.isSuccess as isSuccessful
import session.Session

class SchoolRemoteSource(private val repository: Session, private val mode: Int) {

    suspend fun fetchSchool(
        payload: String,
    ): LazyHolder {
        // Mode 0 calls fetchFormElement and any other mode calls fetchForm. Both results then pass
        // through the same success check.
        return when (mode) {
            0 -> {
                (repository.remoteDataMapper as RemoteDataMapper).fetchFormElement(payload)
            }

            else -> {
                (repository.remoteDataMapper as RemoteDataMapper).fetchForm(payload)
            }
        }.takeIf { it.isSuccessful() }?.let {
            Success((it as DataResultSuccess<*>).data)
        } ?: DefaultLazyHolder()
    }

    suspend fun fetchOrganizations(payload: String, trigger: String, action: String): LazyHolder {
        return (repository.remoteDataMapper as RemoteDataMapper).fetchFormsList(payload, trigger, action).takeIf { it.isSuccessful() }?.let {
            Success((it as DataResultSuccess<*>).data)
        } ?: DefaultLazyHolder()
    }

    suspend fun fetchSchoolsByIds(payload: String, trigger: String, orgIds: ArrayList<String>): LazyHolder {
        // The cast to ArrayList<Any?> only changes the compile-time type, because generics are
        // erased at runtime, so the same list object is passed to submitAnswers.
        return (repository.remoteDataMapper as RemoteDataMapper).submitAnswers(payload, trigger, @Suppress("UNCHECKED_CAST") (orgIds as ArrayList<Any?>)).takeIf { it.isSuccessful() }?.let {
            Success((it as DataResultSuccess<*>).data)
        } ?: DefaultLazyHolder()
    }
}
