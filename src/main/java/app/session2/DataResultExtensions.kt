package app.session2

import app.core.base.DataResult
import app.core.base.DataResultSuccess

/** True when the result is a [DataResultSuccess]. */
fun DataResult?.isSuccess(): Boolean = this is DataResultSuccess<*>
