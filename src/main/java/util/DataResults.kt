package util

import app.serialization.ResultUtils

/** The data of a successful outcome (a Success or a DataResultSuccess), null for any other outcome. */
@JvmName("dataOf")
fun Any?.dataResultUnwrap(): Any? = ResultUtils.unwrap(this)

/** The data of a successful outcome as a [T]; null for any other outcome, or when the data is not a [T]. */
inline fun <reified T> Any?.dataResultUnwrap(): T? = ResultUtils.unwrap(this) as? T
