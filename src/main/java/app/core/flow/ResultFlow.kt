package app.core.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A flow of the one result [producer] gives when it is collected (a request run once, its outcome emitted). */
fun <T> ResultFlow(producer: suspend () -> T): Flow<T> = flow { emit(producer()) }
