package app.auth.countryselector

import kotlinx.coroutines.sync.withLock

/**
 * Passes each OnConsumeShowErrorEvent to the handler while holding the holder's mutex.
 */
internal class ShowErrorEventCollector(
    private val holder: ScreenStateHolder,
    private val flowHandler: ContentFunction,
) : suspend (Any?) -> Unit {


    override suspend fun invoke(
        event: Any?
    ) {

        holder.mutex.withLock {
            flowHandler.invoke((event as TranslationsOnboardingEvent.OnConsumeShowErrorEvent),
                holder::emit
            )
        }
    }
}
