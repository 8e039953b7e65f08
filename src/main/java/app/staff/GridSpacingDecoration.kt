/*
 * Spaces the cells of a two-column RecyclerView grid: neighbouring columns split the gap between
 * them, and every row after the first gets spacing on top.
 */
package app.staff

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration() : RecyclerView.ItemDecoration() {
    val spanCount: Int = 2
    val spacing: Int = android.support.v4.media.session.c_2.x(16)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position: Int = parent.getChildAdapterPosition(view)

        // With spacing s, column 0 gets left 0 and right s/2, and column 1 gets left s/2 and right
        // 0, so the gap between columns is s.
        outRect.left = (position % this.spanCount) * this.spacing / this.spanCount
        outRect.right = this.spacing - ((position % this.spanCount) + 1) * this.spacing / this.spanCount

        if (position >= this.spanCount) {
            outRect.top = this.spacing
        }
    }
}
