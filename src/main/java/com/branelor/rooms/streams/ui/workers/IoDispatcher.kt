package com.branelor.rooms.streams.ui.workers

import javax.inject.Qualifier

/** The qualifier of the IO coroutine dispatcher the graph hands the workers (kotlinx.coroutines.Dispatchers.IO). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
