/*
 * Value-like indicator settings that build ThreadMapper nodes. create hands the node the flow
 * holder, enabled, width and an IndicatorCallback made from 1 and this spec. equals compares
 * enabled, then width, then color. hashCode mixes the hashes of enabled, width and color.
 */
package app.flow2

import app.flow.FlowHolder
import graphics.ColorValue
import graphics.areEqual
import graphics.hashSeed
import hashing.BooleanHashing
import indication.IndicatorFactory
import nodes.IndicatorNode
import units.DpOffsetValue

class IndicatorSpec(
    val enabled: Boolean,
    val width: Float,
    val color: Long
): IndicatorFactory {
    override fun create(
        flowHolder: FlowHolder
    ): IndicatorNode {
        val callback = IndicatorCallback(1, this)
        val widthValue = width
        val enabledValue = enabled
        return ThreadMapper(flowHolder, enabledValue, widthValue, callback)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is IndicatorSpec)) {
            return false
        }
        val that = other as IndicatorSpec
        val otherEnabled = that.enabled
        if (this.enabled != otherEnabled) {
            return false
        }
        // Width is compared through DpOffsetValue.areEqual rather than ==.
        if (!DpOffsetValue.areEqual(this.width, that.width)) {
            return false
        }
        // a property that is null on both sides, so it never differs
        val unsetField = null
        return if (unsetField != null) {
            false
        } else ColorValue.areEqual(this.color, that.color)
    }

    override fun hashCode(): Int {
        var hashCode = enabled.hashCode()
        val widthValue = width
        // The enabled hash is multiplied by 31 and combined with width and 961, which is 31
        // squared.
        hashCode = BooleanHashing.combine(hashCode * 31, widthValue, 961)
        val hashSeed = ColorValue.hashSeed
        // The color hash is added last, so two specs that differ only in color get different
        // hashes unless the color hashes collide.
        return color.hashCode() + hashCode
    }
}
