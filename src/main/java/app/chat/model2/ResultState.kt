package app.chat.model2

/** An operation's state carrying a [T] (streams: a translated post): the [FormsStatus] kinds. */
typealias ResultState<T> = FormsStatus
