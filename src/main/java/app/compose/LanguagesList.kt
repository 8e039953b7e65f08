package app.compose

data class LanguagesList(val items: List<Any?>)
