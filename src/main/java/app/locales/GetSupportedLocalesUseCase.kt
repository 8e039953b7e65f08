package app.locales

import app.core.base.DataResultSuccess
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success

/**
 * The "get supported locales" use case: the languages the app can be shown in ([app.locale3.LocaleOption]s), as
 * [LocaleRepository] keeps them (cached, else fetched). [Success] with the list, else [DefaultLazyHolder].
 */
class GetSupportedLocalesUseCase(private val repository: LocaleRepository) {

    suspend operator fun invoke(): LazyHolder =
        when (val result = repository.loadLocales()) {
            is DataResultSuccess<*> -> Success(result.data)
            else -> DefaultLazyHolder()
        }
}
