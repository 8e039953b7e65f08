package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Top app bar slot that shows [content] in the bar's row. */
fun topBarSlot(content: @Composable () -> Unit): @Composable RowScope.() -> Unit = {
    content()
}

/** Scaffold body slot that shows [content] inside the scaffold's padding. */
fun paddedContentSlot(content: @Composable () -> Unit): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(modifier = Modifier.padding(paddingValues)) {
        // The padding comes from the scaffold's bars, so content is laid out clear of them rather
        // than beneath them.
        content()
    }
}
