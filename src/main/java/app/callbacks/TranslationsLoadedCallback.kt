package app.callbacks

import app.auth.countryselector.SettingsStateHolder
import app.auth.countryselector.TranslationsOnboardingState
import app.events.PendingEvent

/**
 * The translations onboarding saved the chosen language (the save handler, StaffFlowLambda case 1, kind 10):
 * the screen is asked to close.
 */
class TranslationsLoadedCallback(
    private val kind: Int,
    private val update: (TranslationsOnboardingState) -> Unit,
    private val holder: SettingsStateHolder,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) = update(holder.state().copy(closeScreenEvent = PendingEvent))
}
