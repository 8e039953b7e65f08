// Stands in for Material's theme-aware ripple node (DelegatingThemeAwareRippleNode, private in the library) under
// the name app.flow2.IndicatorSpec creates it by: the node Material's own ripple factory creates for the same
// bounded flag, radius and colour.
package app.flow2

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ripple
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.unit.Dp

fun ThreadMapper(source: InteractionSource, bounded: Boolean, radius: Float, color: ColorProducer): DelegatableNode =
    ripple(color, bounded, Dp(radius)).create(source)
