// Stands in for the helper the release build outlined from Compose's Updater.set for a node's composite key hash:
// remembers the value and applies the setter to the node being composed. Hands on to the composer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")
package keys

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

object KeyHashHelper {
    @JvmStatic
    fun applyKeyHash(value: Int, composer: Composer, applied: Int, block: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(applied, block)
    }
}
