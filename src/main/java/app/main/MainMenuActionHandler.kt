/*
 * Maps a menu position, fixed when the handler is built, to one main-screen action. The actions
 * are a resource refresh, sending the task to the back, opening settings, or a primary or
 * secondary menu action on the shared view model.
 */
package app.main

import app.ui.NewsSection
import com.branelor.app.main.activity.MainActivity
import com.branelor.chippewahillsmi.R

class MainMenuActionHandler(private val activity: MainActivity, private val index: Int) :
    () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> with(activity) {
                mainViewModel.resourceState(MainViewModel.MenuAction.REFRESH)
            }

            // Positions 1 and 2 share the same behaviour.
            1 -> with(activity) {
                this.moveTaskToBackIfRoot()
            }

            2 -> with(activity) {
                this.moveTaskToBackIfRoot()
            }

            3 -> with(activity) {
                navController.navigate(
                    R.id.settings_nav_graph,
                    null,
                    null,
                    null
                )
            }

            4 -> with(activity) {
                sharedViewModel.onMenuPrimaryAction(
                    NewsSection.MENU
                )
            }

            else -> with(activity) {
                sharedViewModel.onMenuSecondaryAction(
                    NewsSection.MENU
                )
            }
        }
    }
}
