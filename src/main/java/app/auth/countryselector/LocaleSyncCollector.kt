/*
 * Reports the signed-in user's locale and then the app's current locale to the screen state
 * holder, each as its own event. If the user result is not a Success, only the app locale event is
 * sent.
 */
package app.auth.countryselector

import app.auth.GetAuthUserUseCase
import app.coroutines.DefaultLazyHolder
import app.coroutines.Success
import app.locale3.LocaleOption
import app.model2.AuthUser
import app.locale.GetCurrentLocaleUseCase
import java.util.Locale

class LocaleSyncCollector(
    private val localeFlow: GetAuthUserUseCase,
    private val eventSinkRef: ScreenStateHolder,
    private val userLocaleFlow: GetCurrentLocaleUseCase
) {
    suspend operator fun invoke() {
        val userLocale = localeFlow.getUser()
        when (userLocale) {
            is DefaultLazyHolder -> {}
            is Success -> {
                // The result is cast to AuthUser, and any other type throws ClassCastException.
                eventSinkRef.onEvent(UserLocaleReceived(userLocale = (userLocale.result as AuthUser).locale))
            }
        }
        // The option code is parsed as a BCP 47 language tag; for example, "pt-BR" gives
        // Portuguese (Brazil).
        val appLocale = Locale.forLanguageTag((userLocaleFlow.execute() as LocaleOption).code)
        eventSinkRef.onEvent(
            AppLocaleReceived(
                appLocale = appLocale
            )
        )
    }
}
