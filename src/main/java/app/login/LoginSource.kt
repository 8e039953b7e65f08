package app.login

import kotlinx.coroutines.flow.Flow

/**
 * The flow app.school.WorkScheduler's kind 7 reads: results of the sign-in's calls (app.core.base.DataResult),
 * each handed on as the app's outcome (app.pririlor.SuspendDispatch kind 20: a Success of the data, or
 * DefaultLazyHolder on a failure).
 */
typealias LoginSource = Flow<Any?>
