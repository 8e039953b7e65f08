/*
 * Reports through the collector a single Boolean that is true when the current locale's code
 * differs from the default locale's code, so a flow built on it emits exactly one value and then
 * completes.
 */
package app.rooms.streams

import app.locale.GetCurrentLocaleUseCase
import app.localization.DefaultLocaleUseCase
import kotlinx.coroutines.flow.FlowCollector

class ReviewStatusCheck(
    private val authUser: GetCurrentLocaleUseCase,
    private val defaultLocaleUseCase: DefaultLocaleUseCase

) : suspend (FlowCollector<Boolean>) -> Unit {
  // Emits whether the current locale differs from the default one
  override suspend fun invoke(collector: FlowCollector<Boolean>) {
      val savedStatus = authUser().code
      collector.emit(savedStatus != defaultLocaleUseCase().code)
  }

}
