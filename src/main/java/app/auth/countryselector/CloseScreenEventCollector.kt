package app.auth.countryselector

import kotlinx.coroutines.sync.withLock

/**
 * Passes each OnConsumeCloseScreenEvent to the handler while holding the holder's mutex.
 */
internal class CloseScreenEventCollector(
    private val holder: ScreenStateHolder,
    private val flowHandler: ContentFunction,
) : suspend (Any?) -> Unit {


    override suspend fun invoke(
        event: Any?
    ) {
        holder.mutex.withLock {
            flowHandler.invoke((event as TranslationsOnboardingEvent.OnConsumeCloseScreenEvent),
                holder::emit)
        }
    }
}
