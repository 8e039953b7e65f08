package app.selection2

/** An item of the selection sheet's list (a choice, or with id 0 a section header). */
typealias SourceItem = app.chat.model.NamedValue
