/*
 * Supplies six two-argument composable bodies selected by arity: a state title, a dismiss button,
 * a menu icon, a school-or-organization heading, a plain label and a section icon. Each body takes
 * a Compose Composer and a Number of change flags. It skips when the flags mask to 2 and the
 * composer is skipping, and it returns Unit. The receiver carries the data and must match the type
 * that its arity expects.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class) // Composer.consume, as the compiled lambda reads composition locals
package webbrowser

import com.branelor.chippewahillsmi.R
import app.chat2.EventDispatchAction
import dialogs.DialogContents
import graphics.IconViews
import icons.FeatureIcon
import images.RemoteImage
import labels.TextLabel
import menu.IconMenuEntry
import modifier.BaseModifier
import app.organization.events.ChangeOrganizationFavState
import placeholders.DrawableFallback
import resources.Strings
import runtime.Slots
import androidx.compose.runtime.Composer as UiComposer
import school.Section
import scope.ItemScope
import shape.Shapes
import theme.ColorLocals
import app.flow2.ColorScheme
import theme.TextViews
import theme.Typography
import theme.TypographyLocals

// arity selects which composable body this instance runs
class BrowserUiLambda(val arity: Int, val receiver: Any?) : (Any?, Any?) -> Any? {

    /**
     * Builds the section-icon body: arity 5 reaches the else branch, and scope is not kept.
     */
    constructor(section: Section, scope: ItemScope) : this(5, section)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (arity) {
            0 -> {
                val pc = composerArg as UiComposer
                // With changedArg 2, 2 and 3 gives 2, so the body may be skipped; with 3 or 0 it
                // always draws.
                if (((changedArg as Number).toInt() and 3) == 2 && pc.isSkipping()) {
                    pc.skipToGroupEnd()
                } else {
                    TextViews.text((receiver as WebBrowserState).title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
                        (pc.consume(TypographyLocals.local) as Typography).titleStyle, pc, 0, 3120, 55294)
                }
                return Unit
            }
            1 -> {
                val pc = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 3) == 2 && pc.isSkipping()) {
                    pc.skipToGroupEnd()
                } else {
                    pc.startReplaceGroup(895615527)
                    val callback = receiver as Function1<*, *>
                    // The remembered action is rebuilt only when the callback instance changed or
                    // no value is stored yet, so recompositions with the same callback reuse one
                    // EventDispatchAction.
                    val changed = pc.changed(callback)
                    var action = pc.rememberedValue()
                    if (changed || action === Slots.EMPTY) {
                        action = EventDispatchAction(6, callback)
                        pc.updateRememberedValue(action)
                    }
                    // The cast requires EventDispatchAction to be a Function0, and endGroup must
                    // close the replace group opened above before the button call.
                    val onDismiss = action as Function0<*>
                    pc.endGroup(false)
                    // Passes the remembered dismiss action, a modifier built from BaseModifier
                    // with the scheme's button background and a 12 rounded shape, and
                    // DialogContents.buttonLabel as content.
                    com.bumptech.glide.d_2.a(onDismiss,
                        androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.j(BaseModifier.INSTANCE,
                            140), 56), (pc.consume(ColorLocals.local) as ColorScheme).buttonBackground(), Shapes.rounded(12)), false, null, null, null, null,
                        DialogContents.buttonLabel, pc, 805306368, 508)
                }
                return Unit
            }
            2 -> {
                val pc = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 3) == 2 && pc.isSkipping()) {
                    pc.skipToGroupEnd()
                } else {
                    IconViews.icon((receiver as IconMenuEntry).option.iconRes, androidx.compose.foundation.layout.c_2.f(BaseModifier.INSTANCE, 40),
                        (pc.consume(ColorLocals.local) as ColorScheme).iconTint(), pc, 48, 4)
                }
                return Unit
            }
            3 -> {
                val pc = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 3) == 2 && pc.isSkipping()) {
                    pc.skipToGroupEnd()
                } else {
                    // Chooses choose_school when the state is a school and change_organization
                    // otherwise, styled with the current headingStyle.
                    TextViews.text(Strings.stringResource(if ((receiver as ChangeOrganizationFavState).isSchool) R.string.choose_school else R.string.change_organization, pc),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (pc.consume(TypographyLocals.local) as Typography).headingStyle, pc, 0,
                        0, 65534)
                }
                return Unit
            }
            4 -> {
                val pc = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 3) == 2 && pc.isSkipping()) {
                    pc.skipToGroupEnd()
                } else {
                    TextViews.text((receiver as TextLabel).text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, pc, 0, 0,
                        131070)
                }
                return Unit
            }
            else -> {
                val pc = composerArg as UiComposer
                // This is the inverted form of the skip test. The body draws unless the flags are
                // 2 and the composer is skipping; in that case control drops to skipToGroupEnd
                // below.
                val flags = (changedArg as Number).toInt() and 3
                if (flags != 2 || !pc.isSkipping()) {
                    val section = receiver as Section
                    val iconFile = section.icon
                    // The first FeatureIcon whose features contain the section's icon string wins.
                    // With no match, DEFAULT's iconRes is used, for example for a web address that
                    // no entry lists.
                    val icon = FeatureIcon.entries.firstOrNull { it.features.contains(iconFile) }
                    val iconRes = (icon ?: FeatureIcon.DEFAULT).iconRes
                    // Only web addresses are loaded as remote images
                    val iconUrl = if (iconFile.startsWith("http://") || iconFile.startsWith("https://")) iconFile else null
                    var rendered = false
                    // The group is opened and closed whether or not the image is shown, which
                    // keeps the slot layout steady across recompositions.
                    pc.startReplaceGroup(5980133)
                    val companion = BaseModifier.INSTANCE
                    if (iconUrl != null) {
                        RemoteImage.show(iconUrl,
                            androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.f(companion,
                                40), 8), DrawableFallback(iconRes), pc, 432)
                        rendered = true
                    }
                    pc.endGroup(false)
                    // The bundled icon is drawn only when there is no remote image and only if
                    // IconViews.hasIcon accepts it; otherwise the section shows no icon.
                    if (!rendered) {
                        pc.startReplaceGroup(5996355)
                        if (IconViews.hasIcon(iconRes)) {
                            IconViews.icon(iconRes, androidx.compose.foundation.layout.c_2.f(companion, 40), (pc.consume(ColorLocals.local) as ColorScheme).iconTint(),
                                pc, 48, 4)
                        }
                        pc.endGroup(false)
                    }
                    return Unit
                }
                pc.skipToGroupEnd()
                return Unit
            }
        }
    }
}
