package utils

import app.serialization.ResultUtils

/** True for the id of a real item (ids are positive; no selection is stored as 0 or -1). */
fun Long.isValidId(): Boolean = ResultUtils.isValid(this)
