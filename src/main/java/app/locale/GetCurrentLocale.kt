package app.locale

import app.auth.GetAuthUserUseCase
import java.util.Locale

/** The signed-in user's locale settings: the user's id and the locale the app shows content in. */
data class UserLocale(val id: String, val locale: Locale)

/**
 * The signed-in user's locale ([UserLocale]): the app's current content locale ([GetCurrentLocaleUseCase]) for the
 * user [GetAuthUserUseCase] knows; a [ViewModelResult.Failure] while no one is signed in.
 */
class GetCurrentLocale(
    private val getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
    private val getAuthUser: GetAuthUserUseCase,
) {
    suspend operator fun invoke(): ViewModelResult<UserLocale> {
        val user = getAuthUser.currentUser() ?: return ViewModelResult.Failure()
        return ViewModelResult.Success(UserLocale(user.id, Locale.forLanguageTag(getCurrentLocaleUseCase().code)))
    }
}
