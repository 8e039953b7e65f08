package app.attachments3

import adapters.BaseItemDecoration
import adapters.ListState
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

        val positionState = StringUtils.mapPosition(RecyclerView.L(view))
        if (positionState != 0) {
            outRect.left = 0
        } else {
            val adapter = parent.adapter
            if (adapter != null && RecyclerView.L(view) == adapter.itemCount()) {
                outRect.right = 0
            }
        }
    }
}
