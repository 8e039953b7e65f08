package onboarding

import app.auth.countryselector.AppLocaleReceived
import app.auth.countryselector.OnLanguageSelected
import app.auth.countryselector.OnSaveClicked
import app.auth.countryselector.TranslationsOnboardingEvent
import app.auth.countryselector.UserLocaleReceived
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter

/**
 * The translations onboarding's events of one type (the `filter { it is E }` of each event handler the view model's
 * factory registers, ProviderFactory 76): [type] 0 the user's locale received, 1 save clicked, 2 the close event
 * consumed, 3 the error event consumed, 4 a language selected, 5 the app's locale received.
 */
class EventTypeFilter(events: Flow<Any>, private val type: Int) : Flow<Any> {
    private val flow = events.filter { matches(it) }

    private fun matches(event: Any): Boolean = when (type) {
        0 -> event is UserLocaleReceived
        1 -> event is OnSaveClicked
        2 -> event is TranslationsOnboardingEvent.OnConsumeCloseScreenEvent
        3 -> event is TranslationsOnboardingEvent.OnConsumeShowErrorEvent
        4 -> event is OnLanguageSelected
        else -> event is AppLocaleReceived
    }

    override suspend fun collect(collector: FlowCollector<Any>) = flow.collect(collector)
}
