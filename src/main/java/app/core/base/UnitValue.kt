package app.core.base

/** The failure value of a [DataResultFailure] that carries no reason. */
typealias UnitValue = Unit
