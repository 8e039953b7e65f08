/*
 * Calls updateMessageStatus for the thread inside a Room transaction, then cancels the children of
 * the given scope's Job.
 */
package app.chat.data

import androidx.room.withTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class CancelThreadJobs(private val repository: ChatRepository, private val threadId: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        coroutineScope: CoroutineScope
    ) {
        repository.threadDao.database.withTransaction {
            repository.threadDao.updateMessageStatus(threadId)
        }
        // Cancel every child job of the current scope
        coroutineScope.coroutineContext[Job]?.children?.forEach {
            it.cancel()
        }
    }
}
