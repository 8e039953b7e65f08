package app.mutex

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Runs suspending work one caller at a time. */
object CoroutineLauncher {

    /** Runs [block] holding [mutex], so calls sharing the mutex (e.g. token refreshes) never overlap. */
    suspend fun <T> mutexLaunch(mutex: Mutex, block: suspend () -> T): T = mutex.withLock { block() }
}
