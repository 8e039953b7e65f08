package app.mapping

import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success

/** A data call's [DataResult] in the use cases' outcome form: [Success] with the data, [DefaultLazyHolder] for a failure. */
fun toPayloadMapper(result: DataResult): LazyHolder =
    when (result) {
        is DataResultSuccess<*> -> Success(result.data)
        is DataResultFailure<*> -> DefaultLazyHolder()
    }
