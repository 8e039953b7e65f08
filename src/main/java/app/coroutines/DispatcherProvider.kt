package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers the data layer runs on (one place to swap them in tests). */
open class DispatcherProvider() {
    constructor(kind: Int, flag: Boolean = false) : this() // the release build's variant int (9: the dispatchers)
    open val main: CoroutineDispatcher get() = Dispatchers.Main
    open val io: CoroutineDispatcher get() = Dispatchers.IO
    open val default: CoroutineDispatcher get() = Dispatchers.Default
}
