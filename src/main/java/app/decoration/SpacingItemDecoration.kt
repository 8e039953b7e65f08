package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space of [spacing] pixels between a list's items: below each item but the last for a vertical list
 * ([orientation] 1), after each item but the last for a horizontal one (0).
 */
class SpacingItemDecoration(private val spacing: Int, private val orientation: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) return
        if (orientation == 1) outRect.bottom = spacing else outRect.right = spacing
    }
}
