// Stands in for Material's content composition locals under the names the release build left in app.flow2
// (caller: BoxContentLambda, which provides a content alpha and a content colour to its content):
// DocumentItem.local is LocalContentAlpha, ContentColorItem.local is LocalContentColor.
package app.flow2

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

object DocumentItem {
    val local: ProvidableCompositionLocal<Float> get() = LocalContentAlpha
}

object ContentColorItem {
    val local: ProvidableCompositionLocal<Color> get() = LocalContentColor
}
