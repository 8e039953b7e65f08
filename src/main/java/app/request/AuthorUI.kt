/*
 * Author display name and avatar string, compared by value in stream item equality.
 */
package app.request

data class AuthorUI(
    val name: String,
    val avatar: String
)
