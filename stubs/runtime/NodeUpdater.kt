// Stand-in for Compose runtime's Updater.set (the layout node's setters applied when the value changed) under the
// name app.compose.LanguageSettingsContent calls it; hands on to Updater.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

object NodeUpdater {
    @JvmStatic
    fun <V> set(setter: ComposeUiNode.(V) -> Unit, composer: Composer, value: V) {
        Updater<ComposeUiNode>(composer).set(value, setter)
    }
}
