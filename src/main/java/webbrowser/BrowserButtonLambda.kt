/*
 * Renders one of three small composable bodies chosen by arity, and each body reads its data from
 * the receiver. The first argument is ignored. The second must be a Compose Composer and the third
 * a Number of change flags. Every branch either skips or draws, then returns Unit.
 */
package webbrowser

import com.branelor.chippewahillsmi.R
import app.media.menu.MediaMenuState
import app.organization.events.ChangeOrganizationFavState
import resources.Strings
import androidx.compose.runtime.Composer as UiComposer
import theme.TextViews
import ui.WebBrowserTitle

/**
 * If the receiver has the wrong type for the arity, the cast fails with ClassCastException when
 * invoke runs, not at construction.
 */
class BrowserButtonLambda(val arity: Int, val receiver: Any?) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (arity) {
            0 -> {
                val pc = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                // This skips only when the masked flags equal 16 and the composer allows skipping:
                // changed 16 gives 16 and may skip, while 17 gives 17 and always draws.
                if ((changed and 0x11) == 16 && pc.isSkipping()) {
                    pc.skipToGroupEnd()
                } else {
                    WebBrowserTitle.render(receiver as WebBrowserState, pc, 0)
                }
                return Unit
            }
            1 -> {
                val pc = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && pc.isSkipping()) {
                    pc.skipToGroupEnd()
                } else {
                    TextViews.text(Strings.stringResource(if ((receiver as ChangeOrganizationFavState).isSchool) R.string.see_all_schools else R.string.see_all_organizations, pc),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, pc, 0, 0, 131070)
                }
                return Unit
            }
            else -> {
                // Only arities 0 and 1 are special cases, so any other value, negatives included,
                // lands here and expects a MediaMenuState.
                val pc = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && pc.isSkipping()) {
                    pc.skipToGroupEnd()
                } else {
                    TextViews.text(Strings.stringResource(if ((receiver as MediaMenuState).isSchool) R.string.choose_school else R.string.change_organization, pc),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, pc, 0, 0, 131070)
                }
                return Unit
            }
        }
    }
}
