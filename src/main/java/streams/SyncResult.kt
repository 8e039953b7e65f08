package streams

/** Outcome of syncing streams by id (StreamsDataSource.syncStreams). */
sealed class SyncResult

object SyncSuccess : SyncResult()

object SyncError : SyncResult()
