package app.coroutines

/** The app's outcome form ([Success] or [Error]) as SchoolSetupUseCase names it, with the type of its data. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias AppResult<T> = WorkScheduler
