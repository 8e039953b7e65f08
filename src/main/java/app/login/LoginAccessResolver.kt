/*
 * Decides whether the current user may start a session, returning success or a SessionState that
 * gives the reason for refusal. It reads the auth user, fetches the rooms user, then branches by
 * role. Guardians load every ward's classes in parallel and settle on a current ward that has
 * classes. Students must have rooms access and match the expected userId before their own classes
 * load. Every failure except pending terms calls logoutAndClearDataUseCase.run() first. On success
 * it awaits InitUserSessionTask and then marks the user logged in.
 */
package app.login

import base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.model3.RoomsUser
import hm.q
import hm.s
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.coroutines.Error as Failure
import app.coroutines.Success
import app.session.SessionState
import util.dataResultUnwrap

class LoginAccessResolver(private val dependencies: AccessDependencies) {
    suspend fun resolve(scope: CoroutineScope): DataResult<Unit, SessionState> {
        val user = dependencies.getAuthUserUseCase.currentUser()
        if (user == null) {
            dependencies.logoutAndClearDataUseCase.run()
            return DataResultFailure(SessionState.SESSION_EXPIRED)
        }

        // An already logged-in user returns success at once, skipping every check below and the
        // session init.
        if (user.isLoggedIn) {
            return DataResultSuccess(Unit)
        }
        // Staff is checked before terms, so a staff user with pending terms gets STAFF_USER and is
        // logged out.
        if (user.roomsRole == "staff") {
            dependencies.logoutAndClearDataUseCase.run()
            return DataResultFailure(SessionState.STAFF_USER)
        }
        // This failure leaves stored data in place, unlike every other failure path.
        if (user.pendingTermsOfUse) {
            return DataResultFailure(SessionState.PENDING_TERMS_OF_USE)
        }

        val roomsUser = dependencies.getRoomsUserUseCase.fetch().dataResultUnwrap<RoomsUser>()
        if (roomsUser == null) {
            dependencies.logoutAndClearDataUseCase.run()
            return DataResultFailure(SessionState.ROOMS_USER_NOT_AVAILABLE)
        }

        if (user.isGuardian()) {
            val wards = dependencies.getGuardianWardsListUseCase.load().dataResultUnwrap<List<app.model3.Ward>>()
            if (wards == null) {
                dependencies.logoutAndClearDataUseCase.run()
                return DataResultFailure(SessionState.NO_ROOMS_ACCESS)
            }
            // Loads the classes of every ward in parallel
            val jobs = wards.map { ward -> scope.async(block = LoadWardClassesTask(dependencies, ward, null)) }
            // join waits without rethrowing, and isCancelled is true for tasks that threw as well
            // as for cancelled ones. So a single failed ward ends the login, while an empty ward
            // list starts no tasks and passes.
            jobs.forEach { it.join() }
            if (jobs.any { it.isCancelled }) {
                dependencies.logoutAndClearDataUseCase.run()
                return DataResultFailure(SessionState.NO_CLASSES_ACCESS)
            }

            val currentWard = dependencies.getCurrentWardUseCase().dataResultUnwrap<app.model3.Ward>()
            val classesByWard = dependencies.classesRepository.classesByWard.value
            if (classesByWard[currentWard?.id].isNullOrEmpty()) {
                // Falls back to the first ward that has classes
                val wardsWithClasses = classesByWard.filter { it.value.isNotEmpty() }
                if (wardsWithClasses.isEmpty()) {
                    dependencies.logoutAndClearDataUseCase.run()
                    return DataResultFailure(SessionState.NO_CLASSES_ACCESS)
                }
                // Takes the first key in map order; for example, {5:[], 7:[a], 9:[b]} filters to
                // {7, 9} and selects ward 7.
                dependencies.setCurrentWardUseCase(wardsWithClasses.firstNotNullOf { it.key })
            }

            // Reads the current ward again so a fallback set just above is picked up before the
            // repository is pointed at its id.
            val selection = when (val result = dependencies.getCurrentWardUseCase()) {
                is Failure -> result
                is Success -> {
                    dependencies.classesRepository.setUserId((result.result as app.model3.Ward).id)
                    dependencies.classesRepository.clearCache()
                    Success(Unit)
                }
            }
            // A null unwrap, as from the Failure branch, ends the login as UNKNOWN.
            if (selection.dataResultUnwrap() == null) {
                dependencies.logoutAndClearDataUseCase.run()
                return DataResultFailure(SessionState.UNKNOWN)
            }
        } else if (user.roomsRole == "student") {
            if (!roomsUser.hasRoomsAccess) {
                dependencies.logoutAndClearDataUseCase.run()
                return DataResultFailure(SessionState.NO_ROOMS_ACCESS)
            }
            // A clientId mismatch gives the same NO_ROOMS_ACCESS as missing access, so callers
            // cannot tell the two apart.
            if (user.clientId != dependencies.userId) {
                dependencies.logoutAndClearDataUseCase.run()
                return DataResultFailure(SessionState.NO_ROOMS_ACCESS)
            }
            // Loads the student's own classes
            val classesResult = dependencies.classesRepository.loadClasses("me")
            if (classesResult == null) {
                dependencies.logoutAndClearDataUseCase.run()
                return DataResultFailure(SessionState.NO_CLASSES_ACCESS)
            }
            // The cache is cleared only after the classes load succeeds.
            dependencies.classesRepository.clearCache()
        } else {
            // The guardian check runs first, so only non-guardians with a role other than student
            // reach here.
            dependencies.logoutAndClearDataUseCase.run()
            return DataResultFailure(SessionState.UNKNOWN)
        }

        // If the init task throws, await rethrows it out of resolve without logging out, and the
        // user is not marked logged in.
        scope.async(block = InitUserSessionTask(dependencies, user, roomsUser, null)).await()
        dependencies.setUserLoggedInUseCase()
        return DataResultSuccess(Unit)
    }
}
