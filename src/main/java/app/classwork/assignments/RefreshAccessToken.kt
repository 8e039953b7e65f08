package app.classwork.assignments

import android.view.View

/**
 * The click listener of a classwork card's expandable parts (the name the release build gave the class):
 * the collapse button (0), the instructions (1), the attachments (2) and "see more" (3) each expand or
 * collapse the card.
 */
class RefreshAccessToken(private val holder: AssignmentViewHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.refreshCollapseState()
    }
}
