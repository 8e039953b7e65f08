package app.chat.flow

import app.coroutines.DispatcherProvider

/** The name the view models and use cases give the coroutine dispatchers' provider. */
typealias AttachmentsHelper = DispatcherProvider
