// Stand-in for the compiled inline that stores a layout node's composite key hash (remember the hash, then apply
// the node's SetCompositeKeyHash) under the name app.compose.LanguageSettingsContent calls it; hands on to Composer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package helpers

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

object BooleanHashing {
    @JvmStatic
    fun applyKeyHash(hash: Int, composer: Composer, key: Int, setter: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(key, setter)
    }
}
