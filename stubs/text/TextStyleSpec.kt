// Stands in for Compose's TextStyle under the name the release build left it (caller: app.flow2.TextStyleLambda).
package text

import androidx.compose.ui.text.TextStyle

typealias TextStyleSpec = TextStyle
