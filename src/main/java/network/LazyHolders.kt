package network

import app.core.base.DataResult
import app.core.base.DataResultSuccess
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success

/** A data call's result as the app's outcome: a success's data as [Success], a failure as [DefaultLazyHolder]. */
fun DataResult.toLazyHolder(): LazyHolder = if (this is DataResultSuccess<*>) Success(data) else DefaultLazyHolder()
