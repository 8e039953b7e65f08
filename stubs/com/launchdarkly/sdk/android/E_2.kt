// Stand-in for a minified class of the release build under LaunchDarkly's package: R8 merged static
// helpers of several libraries into it. Each member hands on to the library that does the work:
// s = AppCompatResources.getDrawable, z = Throwable.stackTraceToString, c = Compose's packed Offset,
// v = Offset.isSpecified on a packed value, u = Compose's invalidateDraw, r = the monitoring SDK's (Datadog,
// not served) telemetry device read from JSON, a = kotlinx.coroutines' Channel(capacity) factory (its
// defaults mask and onUndeliveredElement as the release build passed them). As a type it is Play services'
// "package updated" callback (B runs when Google Play services was updated).
package com.launchdarkly.sdk.android

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlinx.coroutines.channels.Channel
import telemetry.Device

abstract class E_2 {
    abstract fun B()

    companion object {
        @JvmStatic
        fun s(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

        @JvmStatic
        fun z(error: Throwable): String = error.stackTraceToString()

        @JvmStatic
        fun c(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

        @JvmStatic
        fun v(packedOffset: Long): Boolean = packedOffset != UNSPECIFIED_OFFSET

        @JvmStatic
        fun u(node: DrawModifierNode) = node.invalidateDraw()

        @JvmStatic
        fun r(jsonObject: JsonObject): Device {
            try {
                return Device(
                    jsonObject.get("architecture")?.asString,
                    jsonObject.get("brand")?.asString,
                    jsonObject.get("model")?.asString,
                )
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Device", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Device", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Device", e)
            }
        }

        @JvmStatic
        fun a(capacity: Int, mask: Int, onUndeliveredElement: ((Any?) -> Unit)?): Channel<Any?> =
            Channel(capacity, onUndeliveredElement = onUndeliveredElement)

        private const val UNSPECIFIED_OFFSET = 0x7FC00000_7FC00000L
    }
}
