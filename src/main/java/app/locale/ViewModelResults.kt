package app.locale

import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess

/** A data call's result as a view model's: a success's data as [ViewModelResult.Success], a failure's reason as [ViewModelResult.Failure]. */
fun DataResult.toViewModelResult(): ViewModelResult<Any?> = when (this) {
    is DataResultSuccess<*> -> ViewModelResult.Success(data)
    is DataResultFailure<*> -> ViewModelResult.Failure(failure)
}
