package app.core.base

/** A [DataResult] whose failure value is of type [F] (a [DataResultFailure] of F, or a [DataResultSuccess]). */
typealias DataResultViewModel<F> = DataResult
