/*
 * Composable body that wraps label and spec in a ContentLambda. It then lays out ButtonLayouts.Row
 * with flags, leading, content, that label lambda, trailing, retry and icon.
 */
package app.flow2

import composable.ComposableLambdas
import composable.ComposeContent
import content.ContentLambda
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class RowContentLambda(
    val flags: Int,
    val leading: ComposeContent,
    val content: ComposeContent,
    val trailing: ComposeContent,
    val retry: MessageRetryEvent,
    val icon: ComposeContent,
    val label: ComposeContent,
    val spec: ButtonSpec
) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // The body runs unless the low two changed bits are 0b10 and the composer is skipping,
        // which is the skip check of the other lambdas written in inverted form.
        if ((changed and 0b0011) != 0b0010 || !composer.skipping) {
            // The label lambda is built on every run from the current label and spec.
            val labelContent = ComposableLambdas.composableLambda(
                433906483,
                ContentLambda(15, label, spec),
                composer
            )
            val mainContent = content
            val iconContent = icon
            ButtonLayouts.Row(
                flags,
                leading,
                mainContent,
                labelContent,
                trailing,
                retry,
                iconContent,
                composer,
                0b110000000000000
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
