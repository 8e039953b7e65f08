/*
 * Two composable bodies that ignore their first argument and take a composer and change flags,
 * shared as the EMPTY_STATE and CHANGE_CLASS_BUTTON singletons. Each skips when the flags and the
 * composer allow it. Otherwise it loads a string resource and passes it to q2_2.b. The empty state
 * also passes a modifier, a color read from the composition, centered alignment and the caption
 * style. The button passes defaults for the rest.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.pririlor

import P.q2_2
import androidx.compose.material.Typography
import P.s2_2
import com.branelor.chippewahillsmi.R

// Kind 0: empty-state list item, kind 1: "change class" button content
class ClassesComposables(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o1 as androidx.compose.runtime.Composer
                val changed = (o2 as Number).toInt()
                // Masking with 0x11 and expecting 16 means bit 0 is clear and the lone parameter
                // is flagged unchanged; only then may the composer skip.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.ui.Modifier, 16f, 0.0f, 2)
                        .then(androidx.compose.foundation.layout.c_2.a)
                    val text = runtime.ComposeStates.stringResource(R.string.no_classes_empty_state, composer)
                    // Reads the current Typography from the composition, so the empty-state text
                    // follows the theme's caption style.
                    val textStyle = (composer.consume(s2_2.b) as Typography).caption
                    q2_2.b(
                        text, modifier, P.Q.d(composer.consume(P.T_2.a)), 0L, null, 0L, androidx.compose.ui.text.style.TextAlign.Center, 0L, 0, false, 0, 0,
                        null, textStyle, composer, 48, 0, 65016
                    )
                }
                return Unit
            }
            else -> {
                val composer = o1 as androidx.compose.runtime.Composer
                val changed = (o2 as Number).toInt()
                // Uses the same skip rule as the empty state.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    q2_2.b(
                        runtime.ComposeStates.stringResource(R.string.change_class, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070
                    )
                }
                return Unit
            }
        }
    }

    /**
     * Both kinds hold no state, so one shared instance per kind is reused.
     */
    companion object {
        @JvmField
        val EMPTY_STATE = ClassesComposables(0)

        @JvmField
        val CHANGE_CLASS_BUTTON = ClassesComposables(1)
    }
}
