// Stands in for the monitoring SDK's (Datadog, not served) JSON helper R8 merged elsewhere: adds a number
// property to a Gson object.
package app.media

import com.google.gson.JsonObject

object MediaUtil {
    @JvmStatic
    fun addNumberProperty(value: Number, jsonObject: JsonObject, name: String) {
        jsonObject.addProperty(name, value)
    }
}
