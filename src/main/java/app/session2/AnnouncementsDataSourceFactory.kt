package app.session2

import app.classroom.TranslatedPost
import app.core.base.DataResultSuccess
import app.repository.StreamsRepository
import javax.inject.Inject
import streams.ErrorResult
import streams.PostSuccess
import streams.TranslationResult

/**
 * The "translate post" use case of the streams screen: asks the streams service for a post's
 * translation into a language ([translate]); [PostSuccess] with the translated post, else [ErrorResult].
 */
class AnnouncementsDataSourceFactory @Inject constructor(private val streamsRepository: StreamsRepository) {
    suspend fun translate(postId: String, language: String, postType: String?): TranslationResult {
        val result = streamsRepository.remoteDataSource.translateStream(postId, postType.orEmpty(), language, postType.orEmpty())
        return if (result is DataResultSuccess<*>) PostSuccess(result.data as TranslatedPost)
        else ErrorResult("The post could not be translated")
    }
}
