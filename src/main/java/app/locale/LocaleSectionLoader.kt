/*
 * Brings the stored locale in line with userLocale and then tells localeChangeNotifier. The mutex
 * makes concurrent calls run one at a time, so two callers can't interleave their compare and
 * update. A failure from reading the current locale or from the update is returned unchanged, and
 * the notifier is not called.
 */
package app.locale

import com.google.crypto.tink.internal.p_2
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LocaleSectionLoader(
            private val mutex: Mutex,
            private val localeRepository: p_2,
            private val getCurrentLocale: GetCurrentLocale,
            private val localeChangeNotifier: LocaleChangeNotifier,
            private val userLocale: Locale,
        ) {
            suspend operator fun invoke(scope: CoroutineScope): ViewModelResult<Unit> = mutex.withLock {
                // The remote locale is only updated when it differs from the stored one
                val updateResult = when (val current = getCurrentLocale()) {
                    is ViewModelResult.Failure -> current

                    is ViewModelResult.Success -> {
                        val settings = current.data
                        // Compares full language tags, so script and region count: "fr-CA" against
                        // a stored "fr" differs and goes to the repository, while equal tags skip
                        // the call.
                        if (userLocale.toLanguageTag() == settings.locale.toLanguageTag()) {
                            ViewModelResult.Success(Unit)
                        } else {
                            localeRepository.W(settings.id, userLocale).toViewModelResult()
                        }
                    }
                }

                when (updateResult) {
                    is ViewModelResult.Failure -> updateResult

                    is ViewModelResult.Success -> {
                        // Reached both when the tags already matched and when the update
                        // succeeded.
                        localeChangeNotifier.onLocaleChanged(userLocale)
                        ViewModelResult.Success(Unit)
                    }
                }
            }
        }
