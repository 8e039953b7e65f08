package clickwrappers

import android.view.View

/** A click listener handing the clicked view to [function] (the settings' one-function listeners). */
class FunctionClickListener(private val function: (Any?) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = function(view)
}
