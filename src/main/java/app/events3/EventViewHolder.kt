/*
 * Holds one inflated events_list_item row and wraps its child views in a ListScreenBinding, so
 * EventsAdapter can reach every widget through binding without further lookups. The init block
 * finds each required child by id. If the layout lacks any of them, the holder fails at
 * construction time, and the error message names the missing resource.
 */
package app.events3

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.views.ListScreenBinding
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.ExpandableTextView
import com.google.android.material.button.MaterialButton

class EventViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set once in init. EventsAdapter.onBindViewHolder reads every row widget from it.
     */
    val binding: ListScreenBinding

    init {
        // The root of events_list_item must be a ConstraintLayout, or this cast throws
        // ClassCastException when the holder is created.
        val rootView = itemView as ConstraintLayout
        // Each lookup below goes through requireViewById, which throws NullPointerException
        // carrying the id's full resource name instead of returning null.
        @Suppress("SpellCheckingInspection")
        val bAddToCalendar = requireViewById<MaterialButton>(itemView, R.id.b_add_to_calendar)
        @Suppress("SpellCheckingInspection")
        val bOpenInMap = requireViewById<MaterialButton>(itemView, R.id.b_open_in_map)
        @Suppress("SpellCheckingInspection")
        val btnShare = requireViewById<MaterialButton>(itemView, R.id.btn_share)
        @Suppress("SpellCheckingInspection")
        val groupButtons = requireViewById<LinearLayout>(itemView, R.id.group_buttons)
        @Suppress("SpellCheckingInspection")
        val ivArrow = requireViewById<ImageView>(itemView, R.id.iv_arrow)
        @Suppress("SpellCheckingInspection")
        val ivEventsListItemArrowRight = requireViewById<ImageView>(itemView, R.id.iv_events_list_item_arrow_right)
        @Suppress("SpellCheckingInspection")
        val tvAddress = requireViewById<TextView>(itemView, R.id.tv_address)
        @Suppress("SpellCheckingInspection")
        val tvDescription = requireViewById<ExpandableTextView>(itemView, R.id.tv_description)
        @Suppress("SpellCheckingInspection")
        val tvEventsListItemDateEnd = requireViewById<TextView>(itemView, R.id.tv_events_list_item_date_end)
        @Suppress("SpellCheckingInspection")
        val tvEventsListItemDateStart = requireViewById<TextView>(itemView, R.id.tv_events_list_item_date_start)
        @Suppress("SpellCheckingInspection")
        val tvEventsListItemTime = requireViewById<TextView>(itemView, R.id.tv_events_list_item_time)
        @Suppress("SpellCheckingInspection")
        val tvTitle = requireViewById<TextView>(itemView, R.id.tv_title)
        @Suppress("SpellCheckingInspection")
        val view = requireViewById<View>(itemView, R.id.view)
        // Kotlin matches these arguments by position, so their order must follow
        // ListScreenBinding's constructor parameters. Swapping two views of the same type would
        // still compile but bind the wrong widget.
        this.binding = ListScreenBinding(
            rootView,
            bAddToCalendar,
            bOpenInMap,
            btnShare,
            groupButtons,
            ivArrow,
            ivEventsListItemArrowRight,
            tvAddress,
            tvDescription,
            tvEventsListItemDateEnd,
            tvEventsListItemDateStart,
            tvEventsListItemTime,
            tvTitle,
            view
        )
    }

    // Looks up a child view that the layout must contain
    private fun <T : View> requireViewById(root: View, id: Int): T =
        root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
