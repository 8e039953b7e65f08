package app.localization

import app.locale3.Locale

/**
 * The app's default content locale: the language the district publishes in, which screens compare the
 * user's chosen locale against to know whether content is shown translated.
 */
class DefaultLocaleUseCase() {
    constructor(variant: Int) : this() // the release build's variant int (ProviderFactory: DefaultLocaleUseCase(0))

    operator fun invoke(): Locale = getDefaultLocale()

    fun getDefaultLocale(): Locale = DEFAULT_LOCALE

    companion object {
        @JvmField
        val DEFAULT_LOCALE = Locale(displayName = "English", code = "en")
    }
}
