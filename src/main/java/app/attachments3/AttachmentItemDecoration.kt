/*
 * Sets the horizontal gaps between attachment items in a RecyclerView. Each item first gets
 * SPACING on both sides. The left gap is then dropped when StringUtils.mapPosition returns 0 for
 * the item's adapter position. Otherwise the right gap is dropped for the last adapter item. Top
 * and bottom are not set here.
 */
package app.attachments3

import androidx.recyclerview.widget.RecyclerView.ItemDecoration as BaseItemDecoration
import androidx.recyclerview.widget.RecyclerView.State as ListState
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.utils.StringUtils

class AttachmentItemDecoration : BaseItemDecoration() {

    companion object {
        @JvmField
        val SPACING = android.support.v4.media.session.c_2.x(6)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: ListState) {
        outRect.left = SPACING
        outRect.right = SPACING

        val positionState = StringUtils.mapPosition(parent.getChildAdapterPosition(view))
        if (positionState == 0) {
            outRect.left = 0
        } else {
            val adapter = parent.adapter
            // Example: with 4 items, position 3 equals itemCount - 1 and loses its right gap. A
            // null adapter leaves both gaps in place.
            if (adapter != null && parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                outRect.right = 0
            }
        }
    }
}
