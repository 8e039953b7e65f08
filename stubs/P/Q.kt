// Stand-in for the minified Compose Material name P.Q (androidx.compose.material.Colors): the colour getters the
// decompiled callers use (d, e, f, g), whose real names (getPrimary-0d7_KjU...) Java can't call. Each takes the
// Colors read from LocalColors and returns the colour's raw bits. Which getter each letter was is judged from the
// callers' roles: g the top app bar background (primary), f the tint of its actions (onPrimary), e the "new
// messages" label (secondary), d icons and empty-state text (onSurface).
package P

import androidx.compose.material.Colors

object Q {
    @JvmStatic fun d(colors: Any?): Long = (colors as Colors).onSurface.value.toLong()
    @JvmStatic fun e(colors: Any?): Long = (colors as Colors).secondary.value.toLong()
    @JvmStatic fun f(colors: Any?): Long = (colors as Colors).onPrimary.value.toLong()
    @JvmStatic fun g(colors: Any?): Long = (colors as Colors).primary.value.toLong()
}
