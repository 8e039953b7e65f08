package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R

data class ActionGlobalChangeRoomsClassFragment(
    val source: String
) : NavDirections {

    override fun getActionId(): Int = R.id.action_global_changeRoomsClassFragment

    override fun getArguments(): Bundle = Bundle().apply {

        this.putString("source", this@ActionGlobalChangeRoomsClassFragment.source)
    }
}
