/*
 * Composable content for a save label, chosen by mode. Mode 0 draws the save string with default
 * text arguments. Any other mode also passes TextOption(3) and the body1 style of the Typography
 * read from TypographyProvider.local. SAVE_INSTANCE and SAVE_INSTANCE_WITH_LIST are the shared
 * instances for modes 0 and 1. The scope argument is never read.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.compose

import P.q2_2 as TextElements
import P.s2_2 as TypographyProvider
import androidx.compose.material.Typography as TypographyStyle
import com.branelor.chippewahillsmi.R
import kotlin.jvm.functions.Function3
import runtime.ComposeStates as StringResources
import androidx.compose.runtime.Composer
import style.TextOption

class SaveButtonContent(val mode: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerValue: Any?, changedValue: Any?): Any? {
        val composer = composerValue as Composer
        val changed = (changedValue as Number).toInt()
        when (mode) {
            0 -> {
                // Example: with changed 16, 16 and 0x11 gives 16, so a skipping composer skips.
                // With changed 17 the result is 17 and the text is emitted.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextElements.text(StringResources.stringResource(R.string.save, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            else -> {
                // Reached for every mode other than 0, not just 1.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextElements.text(StringResources.stringResource(R.string.save, composer), null, 0L, 0L, null, 0L, TextOption(3), 0L, 0, false, 0, 0, null, (composer.consume(TypographyProvider.local) as TypographyStyle).body1, composer, 0, 0, 65022)
                }
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val SAVE_INSTANCE = SaveButtonContent(0)

        @JvmField
        val SAVE_INSTANCE_WITH_LIST = SaveButtonContent(1)
    }
}
