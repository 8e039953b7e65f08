package streams

import android.content.SharedPreferences
import app.classroom.StreamType
import app.core.base.DataResultSuccess
import app.repository.StreamsRepository

/**
 * Marks the class announcements the user has seen as seen by the current user on the rooms service
 * (MarkAnnouncementsAsSeenWorker runs it). The stream keeps the ids of the announcements it showed
 * ([add]; kept in the app's preferences, so that they outlive the process until the worker ran); [invoke]
 * reads each one's details from the service (the read marks it seen for the user, as opening it does) and
 * forgets those done. A failure when any is left, so that the worker retries them.
 */
class MarkAnnouncementsAsSeenUseCase(
    private val repository: StreamsRepository,
    private val preferences: SharedPreferences,
) {
    fun add(announcementIds: Collection<String>) {
        synchronized(LOCK) {
            preferences.edit().putStringSet(PENDING, pending() + announcementIds).apply()
        }
    }

    fun pending(): Set<String> = synchronized(LOCK) { preferences.getStringSet(PENDING, null).orEmpty().toSet() }

    suspend operator fun invoke(): Result<Unit> = runCatching {
        val left = pending().filterNot { id ->
            val result = repository.remoteDataSource.fetchStreamDetails(StreamType.STREAM_ANNOUNCEMENT.name, id)
            val done = result is DataResultSuccess<*>
            if (done) synchronized(LOCK) { preferences.edit().putStringSet(PENDING, pending() - id).apply() }
            done
        }
        check(left.isEmpty()) { "${left.size} announcements not marked as seen" }
    }

    companion object {
        const val PENDING = "announcements_to_mark_as_seen"
        private val LOCK = Any()
    }
}
