/*
 * Holds shared JsonFormat values, such as AWSJSON, in one object.
 */
package app.serialization2

import app.model.JsonFormat

object JsonFormats {
    val AWSJSON = JsonFormat(6)
}
