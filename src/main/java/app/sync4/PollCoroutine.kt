/*
 * Suspends for one poll of the given source, then returns.
 */
package app.sync4

suspend fun PollCoroutine(source: PollSource) {
    source.poll()
}
