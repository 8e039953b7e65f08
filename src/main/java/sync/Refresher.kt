package sync

/** Fetches values again and stores them (their store's flow then hands the new values on). */
fun interface Refresher {
    suspend fun refresh()
}
