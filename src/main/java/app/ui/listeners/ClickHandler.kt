package app.ui.listeners

import android.view.View
import app.home3.HomeValsaLinUI

// Item click listeners of several lists (the release build merged them into one class): a click hands the row's
// item to the list's callback ([target]). 4: an event of the home's events strip; 5: a live feed post of the home
// feed (its id: the feed type to open, FeedActionHandler's other mode); 6: a news article of the home feed;
// 9, 10: an option of the selection sheet (radio and check box rows).
class ClickHandler(private val kind: Int, private val target: Any, private val item: Any?) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        val callback = target as (Any?) -> Any?
        when (kind) {
            5 -> callback((item as HomeValsaLinUI).id)
            else -> callback(item)
        }
    }
}
