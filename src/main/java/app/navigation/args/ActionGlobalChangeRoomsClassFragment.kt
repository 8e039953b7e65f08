/*
 * Describes navigation through the action_global_changeRoomsClassFragment action, passing source
 * in its argument Bundle under the key "source".
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R

data class ActionGlobalChangeRoomsClassFragment(
    val source: String
) : NavDirections {

    override val actionId: Int get() = R.id.action_global_changeRoomsClassFragment

    override val arguments: Bundle get() = Bundle().apply {

        this.putString("source", this@ActionGlobalChangeRoomsClassFragment.source)
    }
}
