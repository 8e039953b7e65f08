// Stands in for Compose foundation's IndicationNodeFactory under the name app.flow2.IndicatorSpec (a copy of
// Material's ripple node factory that the release build merged into the app) implements.
package indication

import androidx.compose.foundation.IndicationNodeFactory

typealias IndicatorFactory = IndicationNodeFactory
