package session

import app.login.ClearKeysetCoroutine
import app.login.ClearPreferencesCoroutine
import auth2.LogoutJob

/**
 * The "log out and clear data" use case (the release build kept it under this name): the terms screen runs it
 * when the user declines the terms, the sign-in flow (AccessDependencies, LoginAccessResolver) when the session
 * can't go on. It signs the user out ([LogoutJob]) and clears what was kept for them: the keyset preferences
 * ([keyset]) and the stored documents ([documentRepository]), each through its clearing step.
 */
class ScopeHolder(
    private val logout: LogoutJob,
    val keyset: Any,
    val documentRepository: Any,
) {
    suspend fun execute() {
        logout()
        ClearKeysetCoroutine(this).run()
        ClearPreferencesCoroutine(this).run()
    }

    suspend fun run() = execute()

    suspend operator fun invoke() = execute()
}
