/*
 * Successful translation result wrapping a translated post, printed under the label Success.
 */
package streams

import app.classroom.TranslatedPost

data class PostSuccess(val post: TranslatedPost) : TranslationResult() {
    override fun toString(): String = "Success(post=$post)"
}
