/*
 * Navigates to the change-rooms-class fragment through the global action when the state yields a
 * section.
 */
package app.main

import app.chat.model2.ClassesUiState
import app.navigation.args.ActionGlobalChangeRoomsClassFragment
import com.branelor.app.main.activity.MainActivity

class SourceNavigationCollector(private val activity: MainActivity) : suspend (ClassesUiState) -> Unit {

    override suspend operator fun invoke(classesState: ClassesUiState) {
        classesState.consumeSection()?.let {
            with(activity.navController) {
                // The argument is the section's lowercased enum name, so a constant MENU is passed
                // as "menu". A non-enum section makes the cast throw.
                navigate(ActionGlobalChangeRoomsClassFragment((it as Enum<*>).name.lowercase()))
            }
        }
    }

}
