package actions

import com.google.android.gms.tasks.OnSuccessListener

/**
 * The app's success listeners that the release build merged into one class; [kind] says which one it is.
 * Each hands the task's result to [function] (kind 9: the app-update information for MainActivity).
 */
class TextClickAction(val kind: Int, private val function: (Any?) -> Any?) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        function(result)
    }
}
