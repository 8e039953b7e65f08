package app.locale

/** A language offered for translations: its name and code. */
data class LanguageModel(val language: String, val code: String)
