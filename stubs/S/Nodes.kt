// Stands in for two Compose UI modifier nodes under their R8 names, known only from one lambda each
// (app.login.countrycode.MultiCaseLambda): a_2 holds a boolean state (K) the lambda toggles; b_2 is a draw
// node the lambda invalidates.
package S

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode

class a_2 {
    @JvmField
    val K: MutableState<Any?> = mutableStateOf(false)
}

abstract class b_2 : Modifier.Node(), DrawModifierNode
