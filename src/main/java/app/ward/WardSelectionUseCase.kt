package app.ward

import app.cache.CookieRefreshCache
import app.coroutines.DefaultLazyHolder
import app.coroutines.Error
import app.coroutines.WorkScheduler
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.auth.GetAuthUserUseCase
import app.model2.AuthUser
import app.model3.Ward
import app.interceptors.HeaderInterceptor
import app.repository.WardRepository
import app.ward.SetCurrentWardUseCase as OwnerSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class WardSelectionUseCase(
    private val getWardsList: CookieRefreshCache,
    private val setCurrentWard: OwnerSource,
    private val repository: WardRepository,
    private val roomsRequestInterceptor: HeaderInterceptor,
    private val getAuthUser: GetAuthUserUseCase,
) {
    /**
     * Lets only one collector at a time pick and store the fallback ward.
     */
    private val mutex = Mutex()

    @OptIn(ExperimentalCoroutinesApi::class)
    fun execute(): Flow<LazyHolder?> = getAuthUser.observeAuthUser().flatMapLatest {
        // A newer ward id cancels a lookup still running for the previous one.
        repository.observeCurrentWardId().mapLatest<String, LazyHolder?> { wardId ->
            val wards = when (val wardsResult = getWardsList.observe().first()) {
                is Success -> @Suppress("UNCHECKED_CAST") (wardsResult.result as List<Ward>)
                else -> return@mapLatest DefaultLazyHolder()
            }
            val matchedWard = wards.find { it.userId == wardId }
            if (matchedWard != null) {
                // The interceptor is set only to a ward found in the list.
                roomsRequestInterceptor.wardId = matchedWard.userId
                return@mapLatest Success(matchedWard)
            }
            // Unknown ward id: fall back to the first ward of the list.
            mutex.withLock {
                // An empty list leaves the stored id unchanged and yields DefaultLazyHolder.
                val newWard = wards.firstOrNull() ?: return@mapLatest DefaultLazyHolder()
                setCurrentWard(newWard.userId)
            }
            // After storing the fallback id, this lookup yields null, not a ward.
            null
        }
    }

    /**
     * Takes only the first emission, which is null right after a fallback, so invoke then returns
     * an Error.
     */
    suspend fun get() = execute().first()

    /** The current ward now: a [Success] with the [Ward], else an [Error]. */
    suspend operator fun invoke(): WorkScheduler = when (val current = get()) {
        is Success -> current
        else -> Error()
    }

    /** The current ward's result (a Success with the ward, or none), as the screens observe it. */
    fun observe(): Flow<Any?> = execute()

    /** The current ward itself, null while there is none. */
    fun observeWards(): Flow<Ward?> = execute().map { (it as? Success)?.result as? Ward }
}
