// Stands in for Material 3's text field decoration, an internal composable the release build left as
// app.flow2.FieldLayouts.Label (caller: app.flow2.TextStyleLambda, in the compiled form that hands the Composer
// in): the content shown in a content colour and, when given, a text style (Material 3's LocalContentColor and
// ProvideTextStyle do the work).
package app.flow2

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.TextStyle

object FieldLayouts {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Label(
        color: Long,
        style: TextStyle?,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = P.runComposable(composer, 1_148_233_921) {
        val decorated = P.composable(content)
        CompositionLocalProvider(LocalContentColor provides P.colorOf(color)) {
            if (style != null) ProvideTextStyle(style, decorated) else decorated()
        }
    }
}
