package app.coroutines

/**
 * Outcome of a unit of work: [Success] with its data or [Error] without. Being a [LazyHolder], it
 * offers the success data as [LazyHolder.lazyValue].
 */
sealed class WorkScheduler : LazyHolder()
