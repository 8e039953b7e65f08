package app.main

import com.branelor.app.main.activity.MainActivity

/**
 * What MainActivity does when its view model has nothing left to go back to inside the current product
 * ([kind] 1: materials, 2: main tabs): navigate up, or send the app to the background at the root.
 */
class MainActivityCallback(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        MainActivity.moveTaskToBackIfRoot(activity)
    }
}
