package app.locale3

/** A language the app can be shown in: the same model as [Locale] (display name and code). */
typealias LocaleOption = Locale
