/*
 * Returns the list of locale options, using the shared state flow as a cache. When the cache is
 * empty, it runs fetchLocales on the disk.secondary context, converts the result with
 * ConfigHelper.toLocaleModels, and stores it in the cache. A mutex makes loads run one at a time,
 * so callers who wait behind the first fetch read the cache instead of fetching again.
 */
package app.locales

import app.concurrency.MutexFactory
import app.core.base.DataResult as BaseViewModel
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.helpers.ConfigHelper
import kotlinx.coroutines.flow.MutableStateFlow as ValueHolder
import app.locale3.LocaleOption
import app.remote.mapper.RemoteDataMapper
import kotlinx.coroutines.withContext

class LocaleRepository(
    private val disk: RemoteDataMapper,
    diskMapper: ConfigHelper,
    private val cache: ValueHolder<List<LocaleOption>>
) {
    private val mutex = MutexFactory.create()

    suspend fun loadLocales(): BaseViewModel {
        // The lock is taken before the try block, so the finally block releases it even when the
        // fetch throws.
        mutex.lock()

        return try {
            loadCacheOrFetch()
        } finally {
            mutex.unlock()
        }
    }

    private suspend fun loadCacheOrFetch(): BaseViewModel {
        // An empty list counts as not yet loaded, so an empty fetch result leads to another fetch
        // on the next call.
        return if (cache.value.isNotEmpty()) {
            DataResultSuccess(cache.value)
        } else {
            val result = withContext(disk.secondary) { fetchLocales(disk) }

            when (result) {
                is DataResultSuccess<*> -> {
                    cache.value = ConfigHelper.toLocaleModels(result.data)
                    DataResultSuccess(cache.value)
                }
                is DataResultFailure<*> -> {
                    // A failure is returned as it is, and the cache is left untouched.
                    result
                }
            }
        }
    }
}
