// Stands in for Amplitude's PropertiesFile (the analytics SDK is not served; see amplitude/) under the short
// name the merged class app.bridge.ContentWrapper uses: C the loaded properties, D the file
// (<dir>/<prefix>.properties), E the logger; D(key, value) stores a value, H() writes the file.
package A0

import java.io.File
import java.io.FileOutputStream
import java.util.Properties

class d_2(directory: File, prefix: String, @JvmField val E: B4.a_2?) {
    @JvmField val C: Properties = Properties()
    @JvmField val D: File = File(directory, "$prefix.properties")

    fun D(key: String, value: String): Boolean {
        C.setProperty(key, value)
        H()
        return true
    }

    fun H() {
        try {
            FileOutputStream(D).use { C.store(it, null) }
        } catch (e: Throwable) {
            E?.a("Failed to save property file with path " + D.absolutePath + ", error stacktrace: " + e.stackTraceToString())
        }
    }
}
