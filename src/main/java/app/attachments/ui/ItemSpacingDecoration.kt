/*
 * Puts a fixed spacing above and below each row, then drops the top gap on the first row and the
 * bottom gap on the last, so gaps appear only between rows.
 */
package app.attachments.ui

import android.graphics.Rect
import android.support.v4.media.session.c_2 as DimensionUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.utils.StringUtils

public class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect,view: View,parent: RecyclerView,state:RecyclerView.State) {
        outRect.top = spacing;
        outRect.bottom = spacing;
        val position = StringUtils.orZero(parent.getChildAdapterPosition(view));
        if (position == 0) {

            outRect.top = 0;
        } else {
            val adapter = parent.adapter
            // The last item gets no bottom spacing
            if (adapter != null && parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                // With 3 items, only position 2 loses its bottom gap.
                outRect.bottom = 0;
            }
        }


    }


    public companion object {
        /**
         * This is computed once from DimensionUtils.x(6) when the companion initializes, and every
         * decoration instance shares it.
         */
        public val spacing: Int = DimensionUtils.x(6);

    }
}
