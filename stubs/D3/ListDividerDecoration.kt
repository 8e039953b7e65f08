// Stands in for the list divider decoration the release build left under a short name (the app's screens make it
// from a Context and give it the R.drawable.divider drawable): hands on to RecyclerView's DividerItemDecoration
// (vertical lists).
package D3

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.DividerItemDecoration

open class ListDividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL) {

    /** The drawable drawn between the items. */
    var divider: Drawable?
        get() = drawable
        set(value) {
            if (value != null) setDrawable(value)
        }
}
