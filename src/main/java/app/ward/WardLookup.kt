/*
 * Resolves an id for the current session: for a guardian, the ward picked by WardSelectionUseCase,
 * and for anyone else, the user fetched from ConfigHolder, read as a Ward. The userIdKind set at
 * construction decides whether userId (kind 0) or internalId (any other value) is wrapped in
 * Success. If no one is signed in, or no ward or user is found, it returns an empty
 * DefaultLazyHolder instead of an error.
 */
package app.ward

import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.layout.ConfigHolder
import app.auth.GetAuthUserUseCase
import app.model2.AuthUser
import app.model3.Ward
import app.serialization.getOrNull

class WardLookup(
    private val getRoomsUser: ConfigHolder,
    private val getCurrentWardUseCase: WardSelectionUseCase,
    private val getAuthUser: GetAuthUserUseCase,
    private val userIdKind: Int,
) {
    // Kind 0 yields the string id, any other kind the numeric id.
    suspend operator fun invoke(): LazyHolder = when (userIdKind) {
        0 -> {
            val authUser = getAuthUser.currentUser()
            if (authUser == null) {
                DefaultLazyHolder()
            } else if (authUser.isGuardian()) {
                // get() takes only the first emission of the ward flow. That emission is null when
                // the stored ward id matched no ward and a fallback ward was just stored.
                val ward = getCurrentWardUseCase.get().getOrNull() as Ward?
                ward?.let { Success(it.userId) }
                    ?: DefaultLazyHolder()
            } else {
                val roomsUser = (getRoomsUser.fetch() as LazyHolder?).getOrNull() as Ward? // the rooms user, in the ward model
                roomsUser?.let { Success(it.userId) }
                    ?: DefaultLazyHolder()
            }
        }
        else -> {
            // Same lookup as kind 0, but it wraps internalId.
            val authUser = getAuthUser.currentUser()
            if (authUser == null) {
                DefaultLazyHolder()
            } else if (authUser.isGuardian()) {
                val ward = getCurrentWardUseCase.get().getOrNull() as Ward?
                ward?.let { Success(it.internalId) }
                    ?: DefaultLazyHolder()
            } else {
                val roomsUser = (getRoomsUser.fetch() as LazyHolder?).getOrNull() as Ward? // the rooms user, in the ward model
                roomsUser?.let { Success(it.internalId) }
                    ?: DefaultLazyHolder()
            }
        }
    }

    /** [invoke] under the name its continuations (FetchContinuation) resume. */
    suspend fun resolve(): LazyHolder = invoke()
}
