// Stands in for the minified Compose runtime name composer.Updater: Updater.set-impl, called by the sources as
// set(setter, composer, value); hands on to androidx.compose.runtime.Updater.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")
package composer

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

object Updater {
    @JvmStatic
    fun <V> set(block: ComposeUiNode.(V) -> Unit, composer: Composer, value: V) {
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(value, block)
    }
}
