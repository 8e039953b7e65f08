/*
 * Three-argument composable body that receives a modifier, the composer and changed flags. It
 * remembers an ActionCallback built from retry and surface, and rebuilds it only when either of
 * them changes. It attaches that callback to the modifier through a ClickHandler. It then passes
 * startTime, endTime and a RowContentLambda over the stored slots to ProgressIndicator.show.
 */
package app.flow2

import composable.ComposableLambdas
import composable.ComposeContent
import indication.ActionCallback
import layout.SharedState
import layout.SurfaceSpec
import platform.LazyProperty
import androidx.compose.runtime.Composer
import semantics.ClickHandler
import surfaces.ProgressIndicator
import androidx.compose.ui.Modifier
import ui.ModifierExt
import kotlin.jvm.internal.Lambda

class ScaffoldContentLambda(
    val retry: MessageRetryEvent,
    val surface: SurfaceSpec,
    val startTime: Long,
    val endTime: Long,
    changed: Int,
    leading: ComposeContent,
    label: ComposeContent,
    trailing: ComposeContent,
    icon: ComposeContent,
    action: ComposeContent,
    spec: ButtonSpec
) :
    Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    val changed: Int
    val leading: ComposeContent
    val label: ComposeContent
    val trailing: ComposeContent
    val icon: ComposeContent
    val action: ComposeContent
    val spec: ButtonSpec

    init {
        this.changed = changed
        this.leading = leading
        this.label = label
        this.trailing = trailing
        this.icon = icon
        this.action = action
        this.spec = spec
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as Modifier
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        var i: Int = intValue
        // If the caller left the modifier's two bits at zero, they are filled in: 0b100 when the
        // composer sees a new modifier and 0b010 when it does not.
        if ((intValue and 0b110) == 0) {
            i = intValue or (if (composer.changed(modifier)) 0b100 else 0b010)
        }
        // Example: an intValue of 0b10000 with an unchanged modifier becomes 0b10010. That matches
        // the mask exactly, so a skipping composer skips the body, while 0b00010 always runs it.
        if ((i and 0b10011) != 0b10010 || !composer.skipping) {
            val retry = retry
            val retryChanged = composer.changed(retry)
            val surface = surface
            val anyChanged = retryChanged or composer.changed(surface)
            var rememberedValue = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet, so the callback is also built on the
            // first composition.
            if (anyChanged || rememberedValue == Composer.Empty) {
                rememberedValue = ActionCallback(29, retry, surface)
                composer.updateRememberedValue(rememberedValue)
            }
            val callback = rememberedValue as Function1<*, *>
            val sharedDefault = SharedState.instance
            val lazyFlags = LazyProperty.flags
            // The remembered callback, not a new one, is wrapped, so the click handling stays the
            // same object while retry and surface are unchanged.
            val handler = ModifierExt.attach(modifier, ClickHandler(1, callback))
            // Position matters here. changed becomes the row's flags, label fills the row's
            // content slot, and action fills its label slot.
            val rowContent = ComposableLambdas.composableLambda(
                1772955108,
                RowContentLambda(changed, leading, label, trailing, retry, icon, action, spec),
                composer
            )
            ProgressIndicator.show(
                handler,
                null,
                startTime,
                endTime,
                0f,
                rowContent,
                composer,
                1572864,
                50
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
