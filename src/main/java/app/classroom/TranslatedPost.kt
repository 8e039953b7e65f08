/*
 * Pairs a post id with a title, content and type, all plain strings.
 */
package app.classroom

data class TranslatedPost(
    val postId: String,
    val title: String,
    val content: String,
    val type: String
)
