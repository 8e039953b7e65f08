package base

/**
 * A data call's outcome whose success carries a [T] and whose failure a [F], the form the sign-in's access checks
 * (app.login.LoginAccessResolver) name it by: the app's [app.core.base.DataResult] (a DataResultSuccess or a
 * DataResultFailure), which does not carry the types.
 */
typealias DataResult<T, F> = app.core.base.DataResult
