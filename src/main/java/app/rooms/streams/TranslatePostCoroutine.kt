/*
 * Translates a post, or switches it back, and reports progress through the view model's shared
 * flow. A loading event always goes out first. A post that already has a translation only flips
 * between original and translation. Otherwise the use case translates the description from the
 * post's language.
 */
package app.rooms.streams

import app.request.RequestBase
import kotlinx.coroutines.CoroutineScope
import streams.ErrorResult
import streams.PostSuccess
import app.chat.model2.ErrorWithStringRes
import app.chat.model2.LoadingResult
import app.chat.model2.SuccessWithStringRes

class TranslatePostCoroutine(
    private val viewModel: StreamsViewModel,
    private val streamUi: RequestBase
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        val sharedFlow= viewModel.sharedFlowScope
        sharedFlow.emit(LoadingResult(streamUi))
        // An already translated post only toggles between original and translation
        if (streamUi.showTranslation || streamUi.translatedBody.isNotEmpty()) {

            streamUi.showTranslation = !streamUi.showTranslation
            sharedFlow.emit(SuccessWithStringRes(streamUi))
            return
        }
        when (val result = viewModel.translatePostUseCase.translate(streamUi.getDescription(),streamUi.language.toString(),null)) {
            is PostSuccess -> {
                streamUi.translatedBody = result.post.content
                streamUi.translatedTitle = result.post.title
                // The flag was false to get here, so this shows the new translation.
                streamUi.showTranslation = !streamUi.showTranslation
                sharedFlow.emit(SuccessWithStringRes(streamUi))
            }
            is ErrorResult -> {
                // On failure the post keeps its current state, and only the error message is sent.
                sharedFlow.emit(ErrorWithStringRes(streamUi, result.message))
                }
            }
        }
    }
