package app.cache

import app.auth.GetAuthUserUseCase
import app.classes.ClassesApi
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.model3.Ward
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The guardian's wards list use case (its callers name it getGuardianWardsListUseCase): the signed-in
 * guardian's wards, fetched once from the rooms service and kept; [Success] with the list of [Ward]s, or a
 * [DefaultLazyHolder] when there is no user or the call fails.
 */
class CookieRefreshCache(
    private val classesApi: ClassesApi,
    private val getAuthUser: GetAuthUserUseCase,
) {
    private val mutex = Mutex()
    private var wards: List<Ward>? = null

    /** The wards, fetched on the first call. */
    suspend fun load(): LazyHolder = mutex.withLock {
        wards?.let { return@withLock Success(it) }
        val user = getAuthUser.currentUser() ?: return@withLock DefaultLazyHolder()
        val response = try {
            classesApi.getWards(user.id)
        } catch (e: Exception) {
            return@withLock DefaultLazyHolder()
        }
        val dtos = response.body()?.wards
        if (!response.isSuccessful || dtos == null) return@withLock DefaultLazyHolder()
        val list = dtos.map {
            Ward(it.userId.orEmpty(), it.id ?: 0, it.firstName.orEmpty(), it.lastName.orEmpty(), it.email.orEmpty(), it.avatarUrl.orEmpty())
        }
        wards = list
        Success(list)
    }

    /** The wards' outcome as a flow (one value). */
    fun observe(): Flow<LazyHolder> = flow { emit(load()) }

    operator fun invoke(): Flow<LazyHolder> = observe()

    fun getWardsList(): Flow<LazyHolder> = observe()
}
