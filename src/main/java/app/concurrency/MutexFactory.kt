package app.concurrency

import kotlinx.coroutines.sync.Mutex

/** Makes the lock a repository keeps its loads in order with (LocaleRepository: one load of the locales at a time). */
object MutexFactory {
    fun create(): Mutex = Mutex()
}
