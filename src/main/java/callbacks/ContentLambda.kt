package callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.auth.countryselector.AppUtils
import composable.ComposeContent
import runtime.ComposeStates

/**
 * The recomposition blocks of composables the release build merged into one class ([kind] selects the
 * composable); each composes it again with the arguments it was first called with. 11: AppUtils.composeContainer
 * (the [modifier] box around [content]).
 */
class ContentLambda(
    private val changed: Int,
    private val kind: Int,
    private val modifier: Any?,
    private val content: Any?,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            11 -> AppUtils.composeContainer(
                modifier as Modifier,
                content as ComposeContent,
                composer,
                ComposeStates.updateChangedFlags(changed or 1),
            )
            else -> throw IllegalArgumentException("No composable of kind $kind")
        }
    }
}
