/*
 * Supplies one of the activity's three tab host fragments by index: 0 and 3 give home, 1 and 4
 * give classes, and any other index gives profile.
 */
package app.main

import com.branelor.app.main.activity.MainActivity

class ActivityTabProvider(
    private val activity: MainActivity,
    private val index: Int,
) : () -> androidx.navigation.fragment.NavHostFragment {
    override fun invoke(): androidx.navigation.fragment.NavHostFragment = when (index) {
        0 -> activity.homeTab()
        1 -> activity.classesTab()
        2 -> activity.profileTab()
        3 -> activity.homeTab()
        4 -> activity.classesTab()
        else -> activity.profileTab()
    }
}
