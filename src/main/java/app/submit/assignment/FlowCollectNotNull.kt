package app.submit.assignment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** Collects the values of this flow that are not null (the submit screens' use cases emit null for a failed load). */
suspend fun <T : Any> Flow<T?>.collectNotNull(action: suspend (T) -> Unit) = filterNotNull().collect { action(it) }
