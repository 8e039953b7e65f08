package inflation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** Inflates list item layouts with the inflater of the parent's context. */
object ViewInflater {

    /** Inflates [layoutId] with the context of [parent], into [root] when [attachToRoot]. */
    @JvmStatic
    fun inflate(parent: ViewGroup, @LayoutRes layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
}
