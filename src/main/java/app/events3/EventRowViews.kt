package app.events3

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.views.ListScreenBinding
import com.branelor.core.ui.customviews.ExpandableTextView
import com.google.android.material.button.MaterialButton

// The events_list_item views held by the shared binding class (as EventViewHolder fills it),
// under the layout's names that EventsAdapter uses.

val ListScreenBinding.bAddToCalendar: MaterialButton get() = primaryButton as MaterialButton
val ListScreenBinding.bOpenInMap: MaterialButton get() = secondaryButton as MaterialButton
val ListScreenBinding.btnShare: MaterialButton get() = tertiaryButton as MaterialButton
val ListScreenBinding.groupButtons: LinearLayout get() = listContainer as LinearLayout
val ListScreenBinding.ivArrow: ImageView get() = iconView as ImageView
val ListScreenBinding.ivEventsListItemArrowRight: ImageView get() = avatarView as ImageView
val ListScreenBinding.tvAddress: TextView get() = titleView as TextView
val ListScreenBinding.tvDescription: ExpandableTextView get() = descriptionView as ExpandableTextView
val ListScreenBinding.tvEventsListItemDateEnd: TextView get() = footerView as TextView
val ListScreenBinding.tvEventsListItemDateStart: TextView get() = statusView as TextView
val ListScreenBinding.tvEventsListItemTime: TextView get() = badgeView as TextView
val ListScreenBinding.tvTitle: TextView get() = progressView as TextView
