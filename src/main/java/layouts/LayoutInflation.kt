package layouts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** The list rows' inflation helper: inflates [layout] with the inflater of [parent]'s context into [root]. */
object LayoutInflation {
    @JvmStatic
    fun inflate(parent: ViewGroup, layout: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layout, root, attachToRoot)
}
