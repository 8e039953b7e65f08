package app.rooms.streams

import app.localization.DefaultLocaleUseCase
import kotlinx.coroutines.flow.FlowCollector

class ReviewStatusCheck(
    private val authUser: f0.l,
    private val defaultLocaleUseCase: DefaultLocaleUseCase

) : suspend (FlowCollector<Boolean>) -> Unit {
  // Emits whether the current locale differs from the default one
  override suspend fun invoke(collector: FlowCollector<Boolean>) {
      val savedStatus = authUser.I().code
      collector.emit(savedStatus != defaultLocaleUseCase().code)
  }

}
