// Stands in for the API-level helper classes the release build outlined (Outline.setPath on API 30+,
// Outline.setConvexPath before); hand on to android.graphics.Outline.
package outlines

import android.graphics.Outline
import android.graphics.Path

object OutlineHelper {
    @JvmStatic
    fun setPath(outline: Outline, path: Path) {
        outline.setPath(path)
    }
}

object OutlineHelperLegacy {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun setPath(outline: Outline, path: Path) {
        outline.setConvexPath(path)
    }
}
