package app.handlers

import app.auth.countryselector.SettingsStateHolder
import app.auth.countryselector.TranslationsOnboardingState
import app.events.PendingEvent

/**
 * Saving the translations onboarding's chosen language failed (the save handler, StaffFlowLambda case 1, kind 2):
 * the screen is asked to show its error.
 */
class TranslationsFailedCallback(
    private val kind: Int,
    private val update: (TranslationsOnboardingState) -> Unit,
    private val holder: SettingsStateHolder,
) : (Any?) -> Unit {
    override fun invoke(failure: Any?) = update(holder.state().copy(showErrorEvent = PendingEvent))
}
