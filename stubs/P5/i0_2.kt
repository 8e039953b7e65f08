// Stands in for Amplitude's file helpers (the analytics SDK is not served; see amplitude/) under the short
// name the merged class app.bridge.ContentWrapper uses: n creates a directory (and its parents) when missing.
package P5

import java.io.File
import java.io.IOException

object i0_2 {
    @JvmStatic
    fun n(dir: File) {
        if (dir.exists()) {
            if (!dir.isDirectory) throw IOException(dir.absolutePath + " is not a directory")
        } else if (!dir.mkdirs()) {
            throw IOException("Can't create directory " + dir.absolutePath)
        }
    }
}
