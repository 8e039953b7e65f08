package app.compose

import app.chat.model.Language

/** A language list item's key: the language's code. */
object LanguageKeyLambda : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as Language).code
}
