package app.flow2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

/**
 * The colour producer of Material's ripple node factory ([IndicatorSpec.create], kind 1, the only one the sources
 * build): the factory's own colour, for a ripple made without a colour producer.
 */
class IndicatorCallback(private val kind: Int, private val spec: IndicatorSpec) : ColorProducer {
    override fun invoke(): Color = Color(spec.color.toULong())
}
