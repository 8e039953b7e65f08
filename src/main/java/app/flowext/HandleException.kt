package app.flowext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import timber.log.Timber

/** The flow, its failure logged and ending it instead of reaching the collector (the settings screen's flows). */
fun <T> Flow<T>.handleException(): Flow<T> = catch { Timber.e(it) }
