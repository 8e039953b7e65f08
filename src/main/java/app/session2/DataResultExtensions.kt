package app.session2

import app.core.base.DataResult
import app.core.base.DataResultSuccess

/** True when the result is a [DataResultSuccess]. */
fun DataResult?.isSuccess(): Boolean = this is DataResultSuccess<*>

/** The result in the use cases' outcome form (Success with the data, else a failure). */
fun DataResult.toPayloadMapper(): app.coroutines.LazyHolder = app.mapping.toPayloadMapper(this)
