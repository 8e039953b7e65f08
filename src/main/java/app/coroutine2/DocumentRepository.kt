package app.coroutine2

import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * What the app stored on the device for the signed-in user (its Room databases: BlackHatDb, MessagesListDB), which
 * the "log out and clear data" use case (session.ScopeHolder, through ClearPreferencesCoroutine) empties.
 */
class DocumentRepository(private val databases: List<RoomDatabase>) {
    /** Empties every table of the databases (off the main thread, as Room requires). */
    suspend fun clear() = withContext(Dispatchers.IO) {
        databases.forEach { it.clearAllTables() }
    }
}
