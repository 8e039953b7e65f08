package app.auth.countryselector

import app.events.ConsumedEvent
import kotlin.coroutines.Continuation

/**
 * Handlers of the translations onboarding's one-shot events (the release build merged them into one class; the
 * view model's factory registers them: kind 6 for the close event, 7 for the error event). Each puts the consumed
 * event back in the state it hands to [setState]. [completion] is the continuation the suspend lambda took.
 */
class ContentFunction(
    private val viewModel: SettingsStateHolder,
    @Suppress("unused") private val completion: Continuation<*>?,
    private val kind: Int,
) {
    fun invoke(event: TranslationsOnboardingEvent, setState: (TranslationsOnboardingState) -> Unit) {
        val state = viewModel.currentState()
        when (kind) {
            6 -> setState(state.copy(closeScreenEvent = ConsumedEvent))
            7 -> setState(state.copy(showErrorEvent = ConsumedEvent))
            else -> throw IllegalArgumentException("unknown onboarding event handler $kind for $event")
        }
    }
}
