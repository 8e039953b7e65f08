/*
 * Pairs a thread id with its nullable next and previous paging keys.
 */
package app.chat.data2

data class RemoteKeys(
    val threadId: String,
    val nextKey: String?,
    val previousKey: String?
)
