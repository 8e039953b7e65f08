package container

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.ComposeContent

/**
 * A screen's container composable, in the compiled form its caller uses (the Composer handed on; SliderTouchListener's
 * last case): the content laid out in a box filling the space it is given.
 */
object Containers {

    @JvmStatic
    fun Container(content: ComposeContent, composer: Composer, changed: Int) =
        P.runComposable(composer, 1_530_301) { Box(Modifier.fillMaxSize()) { P.composable(content)() } }
}
