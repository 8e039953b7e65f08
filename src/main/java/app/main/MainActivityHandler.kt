package app.main

import androidx.navigation.NavDirections
import app.chat.model2.ClassesUiState
import com.branelor.app.main.activity.MainActivity

/**
 * MainActivity's observers (the release build merged them; [kind] says which): 2 follows MainViewModel's
 * navigation events, navigating to the directions an event carries (once, when it comes wrapped as a one-shot event).
 */
class MainActivityHandler(private val activity: MainActivity, private val kind: Int) : Function<Unit> {
    operator fun invoke(value: Any?) {
        val event = if (value is ClassesUiState) value.getContentIfNotHandled() else value
        if (event is NavDirections) activity.navController.navigate(event)
    }
}
