package app.auth.countryselector

import kotlinx.coroutines.sync.withLock

/**
 * Passes each OnConsumeCloseScreenEvent to the handler while holding the holder's mutex.
 */
internal class CloseScreenEventCollector(
    private val holder: ScreenStateHolder,
    private val flowHandler: ContentFunction,
) : suspend (Any?) -> Unit {
    /** As the DI code builds it (the suspend lambda's completion last, null). */
    constructor(holder: ScreenStateHolder, handler: ContentFunction, completion: kotlin.coroutines.Continuation<*>?) : this(holder, handler)



    override suspend fun invoke(
        event: Any?
    ) {
        // holder.mutex is not reentrant, so neither the handler nor emit may lock it again.
        holder.mutex.withLock {
            // Throws ClassCastException on null or any other event type.
            flowHandler.invoke((event as TranslationsOnboardingEvent.OnConsumeCloseScreenEvent),
                holder::emit)
        }
    }
}
