package settings

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opening an address outside the app (FeedRenderer case 8, once the user agreed). */
object ContextActions {

    /** Shows [url] in an app that can view it, in a chooser titled [title]. */
    fun open(context: Context, url: String, title: String) {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(Intent.createChooser(view, title))
    }
}
