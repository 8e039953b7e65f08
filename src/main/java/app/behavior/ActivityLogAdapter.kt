/*
 * Binds paged activity-log entries into card rows. Each row gets a teacher and class heading, plus
 * a line whose leading points phrase is bold and is followed by the entry's description.
 * onCreateViewHolder inflates the item layout and wraps its two text views in a ContainerBinding.
 * onBindViewHolder fills them from the item at that position. The companion holds one
 * KindItemCallback instance under two types, and DIFF_CALLBACK is the one whose type fits this
 * adapter's constructor.
 */
package app.behavior

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.binding.ContainerBinding
import app.staff.KindItemCallback
import com.branelor.chippewahillsmi.R
import com.google.android.material.textview.MaterialTextView
import kotlin.math.abs

class ActivityLogAdapter(callback: DiffUtil.ItemCallback<ActivityLogItem>) :
    PagingDataAdapter<ActivityLogItem, CardViewHolder>(
        callback
    ) {

    companion object {
        val diffCallback = KindItemCallback(16)

        /** The same item callback, typed for this adapter's items. */
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = diffCallback as DiffUtil.ItemCallback<ActivityLogItem>
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // getItem can return null for a position whose page has not loaded yet; the row is then
        // left as it was.
        getItem(position)?.let { item ->
            holder.binding.apply {
                (timeStamp as AppCompatTextView).text =
                    root.context.getString(R.string.title_notes_teacher_class_names,
                        item.teacherName,
                        item.className)
                val resources = root.context.resources
                // For example, an INCENTIVE_NEGATIVE entry with points -3 picks the plural form
                // for 3 and formats 3 into it.
                val points = item.points
                // Negative and reward entries are shown with their absolute point count
                val earnedPoints = when (item.type) {
                    "INCENTIVE_NEGATIVE" -> resources.getQuantityString(
                        R.plurals.negative_incentive_text_log, abs(points), abs(points))
                    "INCENTIVE_POSITIVE" -> resources.getQuantityString(
                        R.plurals.positive_incentive_text_log, points, points)
                    "INCENTIVE_REWARD" -> resources.getQuantityString(
                        R.plurals.rewards_incentive_text_log, abs(points), abs(points))
                    else -> ""
                }
                // The points phrase comes first, so its length marks exactly where the bold
                // styling must end.
                val earnedPointsText = SpannableString("$earnedPoints ${item.description}")
                // The span covers indices 0 to earnedPoints.length, so the separating space and
                // the description stay regular weight; EXCLUSIVE_EXCLUSIVE keeps text inserted at
                // either edge unstyled.
                earnedPointsText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    earnedPoints.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                (tvEarnedPoints as MaterialTextView).text = earnedPointsText
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_log_list_item, parent, false)
        // missingId follows whichever view is being looked up, so the exception below names the
        // first one not found.
        var missingId = R.id.timeStamp
        val timeStamp = com.bumptech.glide.c_2.t(R.id.timeStamp, view) as AppCompatTextView?
        if (timeStamp != null) {
            missingId = R.id.tvEarnedPoints
            val tvEarnedPoints = com.bumptech.glide.c_2.t(R.id.tvEarnedPoints, view) as MaterialTextView?
            if (tvEarnedPoints != null) {
                return CardViewHolder(ContainerBinding(view as CardView, timeStamp, tvEarnedPoints, 7))
            }
        }
        // Reached when either lookup returns null; if timeStamp is found but tvEarnedPoints is
        // not, missingId has already moved to R.id.tvEarnedPoints, so that resource name is
        // reported.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
